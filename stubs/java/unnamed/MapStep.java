// Stand-in for the lambda of kotlinx.coroutines' map operator.
package unnamed;

public interface MapStep {
}
