// Stand-in for a SnapshotStateObserver scope: its changed values and the callback that takes them.
package unnamed;

public final class ObservedScope {
    public SlotSet changes = new SlotSet();
    public ValueCallback callback;
}
