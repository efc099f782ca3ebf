// Stand-in for Compose's MutableState (mutableStateOf): reads are recorded by the composer, writes re-run what read it.
package unnamed;

public final class MutableStateHolder implements StateRef {
    private volatile Object value;

    public MutableStateHolder(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        UiComposer.recordRead(this);
        return value;
    }

    public void setValue(Object value) {
        if (!Strings.objectsEqual(this.value, value)) {
            this.value = value;
            UiComposer.stateChanged(this);
        }
    }
}
