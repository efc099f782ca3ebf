// Stand-in for Compose UI's SubcomposeLayoutState: its layout state.
package unnamed;

public interface LayoutStateHolder {
    LayoutState state();
}
