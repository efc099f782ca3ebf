/*
 * A node that stores the latest selection and forwards it to source only when it differs from the
 * stored value.
 */
package unnamed;

public final class SelectionNode extends NodeBase implements SelectionListener {
    public UnaryFunction source;
    public SelectionState selection;

    @Override
    public final void setSelection(SelectionState selectionState) {
        // A selection equal to the stored one is ignored, so source is not called again for
        // repeats.
        if (ValueChecks.areEqual(this.selection, selectionState)) {
            return;
        }
        this.selection = selectionState;
        this.source.invoke(selectionState);
    }
}
