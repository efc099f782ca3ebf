// Stand-in for a library holder read by a getter lambda (DispatchCallable kind 3).
package unnamed;

public final class HolderHost {
    public Object held;
}
