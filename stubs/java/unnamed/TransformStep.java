// Stand-in for the transform lambda of kotlinx.coroutines' transform operator.
package unnamed;

public interface TransformStep {
}
