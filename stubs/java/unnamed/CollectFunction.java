// Stand-in for the predicate lambda of kotlinx.coroutines' collectWhile.
package unnamed;

public interface CollectFunction {
}
