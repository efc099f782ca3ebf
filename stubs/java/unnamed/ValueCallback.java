// Stand-in for a library one-argument callback lambda (Compose animation and snapshot-observer callbacks), by kind.
package unnamed;

public class ValueCallback {
    public final int kind;

    public ValueCallback(int kind) {
        this.kind = kind;
    }

    public void accept(Object value) {
    }
}
