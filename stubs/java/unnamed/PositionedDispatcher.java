// Stand-in for Compose UI's OnPositionedDispatcher.
package unnamed;

public class PositionedDispatcher {
    public Object scheduled;

    /**
     * Empty here, where Compose's dispatcher tells each scheduled node that it was positioned.
     */
    public void dispatch() {
    }
}
