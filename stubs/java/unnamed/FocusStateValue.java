// Stand-in name for Compose UI's FocusState (what an onFocusChanged handler is given).
package unnamed;

public interface FocusStateValue {
    boolean isActive();
}
