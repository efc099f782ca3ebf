// Stand-in for a Compose UI owner whose dispatcher is flushed (DispatchCallable kind 1).
package unnamed;

public final class OwnerHost {
    public Flushable dispatcher;

    public interface Flushable {
        void flush();
    }
}
