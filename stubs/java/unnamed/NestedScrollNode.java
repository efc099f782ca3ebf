// Stand-in for Compose UI's NestedScrollNode: the coroutine scope its dispatcher hands to children.
package unnamed;

public class NestedScrollNode {
    public kotlinx.coroutines.CoroutineScope nestedCoroutineScope;

    public final kotlinx.coroutines.CoroutineScope getNestedCoroutineScope() {
        return nestedCoroutineScope;
    }
}
