// Stand-in for Compose foundation's KeyboardActions (what the IME action key does).
package unnamed;

public final class KeyboardHandlers {
    public final UnaryCallback onDone;

    public KeyboardHandlers(UnaryCallback onDone, Object onGo, int defaults) {
        // onGo is dropped; KeyboardActions keeps it.
        this.onDone = onDone;
    }
}
