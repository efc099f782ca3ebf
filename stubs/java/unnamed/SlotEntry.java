// Stand-in for a Compose subcompose slot entry that can be marked dirty.
package unnamed;

public final class SlotEntry {
    public boolean dirty;
}
