// Stand-in for the default value a detached Compose node reads (DispatchCallable's default kind).
package unnamed;

public final class Defaults {
    public static final Object EMPTY = new Object();
}
