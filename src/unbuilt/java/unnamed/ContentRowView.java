/*
 * Lays out one row node whose content comes from either defaultData or selectedData, picked by
 * isSelected. The chosen data's ContentDelegate is attached and remembered as pendingRequest,
 * while a RowDelegate is created once in initializeDelegate and only updated afterwards.
 * selectDelegate, onKeyChanged and updateLayoutDirection all follow one order: remove any pending
 * request, clear it, rerun refreshData, then push the current settings to the cached RowDelegate.
 */
package unnamed;

public final class ContentRowView extends NodeBase implements LocalReaderNode, ObserverNode {
    public boolean isInset;
    public boolean isLayoutLtr;
    public boolean isSelected;
    public Alignment alignment;
    public RowData defaultData;
    public RowDelegate cachedDelegate;
    public PendingRequest pendingRequest;
    public RowKey currentKey;
    public RowData selectedData;
    public Orientation orientation;
    public Arrangement arrangement;
    public LayoutMode layoutMode;
    public Spacing spacing;

    @Override
    public final boolean supportsStickyHeader() {
        return false;
    }

    @Override
    public final void initializeDelegate() {
        this.isLayoutLtr = computeIsLtr();
        refreshData();
        // The RowDelegate is built only on the first call; later calls only recompute direction
        // and refresh the data delegate.
        if (this.cachedDelegate == null) {
            RowData rowData = this.isSelected ? this.selectedData : this.defaultData;
            RowDelegate rowDelegate = new RowDelegate(rowData, this.arrangement, this.alignment, this.spacing, this.orientation, this.layoutMode, this.isInset, this.isLayoutLtr);
            addDelegate(rowDelegate);
            this.cachedDelegate = rowDelegate;
        }
    }

    @Override
    public final void cancelPendingRequest() {
        PendingRequest request = this.pendingRequest;
        if (request != null) {
            removeDelegate(request);
        }
    }

    @Override
    public final void onKeyChanged() {
        // The key is read from the RowKeyLocal local of this node. When it changes, the selected
        // data is dropped along with its pending delegate, because it belonged to the previous
        // key.
        RowKey rowKey = (RowKey) Locals.currentValueOf(this, RowKeyLocal.local);
        if (!Strings.areEqual(rowKey, this.currentKey)) {
            this.currentKey = rowKey;
            this.selectedData = null;
            PendingRequest request = this.pendingRequest;
            if (request != null) {
                removeDelegate(request);
            }
            this.pendingRequest = null;
            refreshData();
            RowDelegate activeDelegate = this.cachedDelegate;
            if (activeDelegate != null) {
                RowData rowData = this.isSelected ? this.selectedData : this.defaultData;
                activeDelegate.update(rowData, this.arrangement, this.alignment, this.spacing, this.orientation, this.layoutMode, this.isInset, this.isLayoutLtr);
            }
        }
    }

    /**
     * With a pending request, it is only re-attached if its node has come loose. Without one, a
     * selected row first observes reads through NodeCallback, then the current data's delegate is
     * attached and recorded as pending; a delegate that is already attached is not recorded, and
     * null data attaches nothing.
     */
    public final void refreshData() {
        PendingRequest request = this.pendingRequest;
        if (request == null) {
            if (this.isSelected) {
                Observation.observeReads(this, new NodeCallback(18, this));
            }
            RowData target;
            if (this.isSelected) {
                target = this.selectedData;
            } else {
                target = this.defaultData;
            }
            if (target != null) {
                ContentDelegate request2 = target.delegate;
                if (!request2.node.isAttached) {
                    addDelegate(request2);
                    this.pendingRequest = request2;
                    return;
                }
                return;
            }
            return;
        }
        if (!((ContentDelegate) request).node.isAttached) {
            addDelegate(request);
        }
    }

    /**
     * Before the node is attached the direction is taken as Ltr. The result is false only for Rtl
     * with a non-vertical orientation: Rtl with Horizontal gives false, Rtl with Vertical gives
     * true.
     */
    public final boolean computeIsLtr() {
        LayoutDirection direction;
        if (this.isAttached) {
            direction = Nodes.requireLayoutNode(this).layoutDirection;
        } else {
            direction = LayoutDirection.Ltr;
        }
        Orientation actualOrientation = this.orientation;
        return direction != LayoutDirection.Rtl || actualOrientation == Orientation.Vertical;
    }

    public final void selectDelegate(RowData rowData, Arrangement arrangement, Alignment alignment, Spacing spacing, Orientation orientation, LayoutMode layoutMode, boolean selected, boolean inset) {
        // Orientation is stored before computeIsLtr runs below, so the direction reflects the new
        // orientation.
        this.layoutMode = layoutMode;
        this.orientation = orientation;
        boolean selectionChanged = this.isSelected != selected;
        if (selectionChanged) {
            this.isSelected = selected;
        }
        boolean defaultDataChanged = !Strings.areEqual(this.defaultData, rowData);
        if (defaultDataChanged) {
            this.defaultData = rowData;
        }
        // A changed default only matters when the row is not selected, because a selected row
        // shows selectedData; a flip of selection always rebuilds the data delegate.
        if (selectionChanged || (defaultDataChanged && !selected)) {
            PendingRequest request = this.pendingRequest;
            if (request != null) {
                removeDelegate(request);
            }
            this.pendingRequest = null;
            refreshData();
        }
        this.isInset = inset;
        this.alignment = alignment;
        this.spacing = spacing;
        this.arrangement = arrangement;
        boolean ltr = computeIsLtr();
        this.isLayoutLtr = ltr;
        RowDelegate activeDelegate = this.cachedDelegate;
        if (activeDelegate != null) {
            RowData rowData2 = this.isSelected ? this.selectedData : this.defaultData;
            activeDelegate.update(rowData2, arrangement, alignment, spacing, orientation, layoutMode, inset, ltr);
        }
    }

    @Override
    public final void updateLayoutDirection() {
        boolean newLtr = computeIsLtr();
        if (this.isLayoutLtr != newLtr) {
            this.isLayoutLtr = newLtr;
            // selectDelegate takes the default data first: the row keeps it, selected or not.
            RowData rowData = this.defaultData;
            selectDelegate(rowData, this.arrangement, this.alignment, this.spacing, this.orientation, this.layoutMode, this.isSelected, this.isInset);
        }
    }
}
