// Stand-in for a library box read by a getter lambda (DispatchCallable kind 24).
package unnamed;

public final class ValueBox {
    public Object content;
}
