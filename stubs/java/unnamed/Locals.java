// Stand-in for Compose UI's LocalUriHandler; the host view provides it.
package unnamed;

public final class Locals {
    public static final LocalKey uriHandler = new LocalKey(() -> {
        throw new IllegalStateException("CompositionLocal LocalUriHandler not present");
    });
}
