// Stand-in for Compose UI's Android composition locals (LocalContext, LocalView, LocalConfiguration); the host view provides them.
package unnamed;

public final class AndroidLocals {
    public static final LocalKey context = new LocalKey(() -> {
        throw new IllegalStateException("CompositionLocal LocalContext not present");
    });
    public static final LocalKey view = new LocalKey(() -> {
        throw new IllegalStateException("CompositionLocal LocalView not present");
    });
    public static final LocalKey configuration = new LocalKey(() -> {
        throw new IllegalStateException("CompositionLocal LocalConfiguration not present");
    });
}
