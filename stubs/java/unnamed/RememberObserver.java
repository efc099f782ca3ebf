// Part of the Compose stand-in: a remembered object told when it enters and leaves the composition (Compose's RememberObserver).
package unnamed;

public interface RememberObserver {
    void onRemembered();

    void onForgotten();
}
