// Stand-in for the library suspend lambda that animates an offset back (by kind).
package unnamed;

public final class FlingTask {
    public final StateHolder2 owner;
    public final int kind;

    public FlingTask(StateHolder2 owner, Object completion, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
