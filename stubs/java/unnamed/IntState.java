// Stand-in for Compose's MutableIntState (mutableIntStateOf): reads are recorded by the composer, writes re-run what read it.
package unnamed;

public final class IntState {
    private final MutableStateHolder holder;

    public IntState(int value) {
        holder = new MutableStateHolder(value);
    }

    public int getIntValue() {
        return (Integer) holder.getValue();
    }

    public void setIntValue(int value) {
        holder.setValue(value);
    }

    public int getValue() {
        return getIntValue();
    }

    public void setValue(int value) {
        setIntValue(value);
    }
}
