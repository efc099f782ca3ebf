// Stand-in for a Compose UI modifier node reading a composition local (DispatchCallable's default kind).
package unnamed;

public class TrackedNode {
    public boolean attached;
    public Object localValue;
}
