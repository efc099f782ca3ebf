// Stand-in name for Compose foundation's scroll settling; a plain stand-in settles at once.
package unnamed;

public final class ScrollActions {
    public static Object settle(ScrollTarget target, Object spec, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
