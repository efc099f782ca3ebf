// Stand-in for Compose UI's Android composition locals (LocalContext); the host view provides them.
package unnamed;

public final class AndroidLocals {
    public static final LocalKey context = new LocalKey(() -> {
        throw new IllegalStateException("CompositionLocal LocalContext not present");
    });
}
