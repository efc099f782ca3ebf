// Stand-in for Compose foundation's LazyListState: the first item the list starts at (nothing scrolls here).
package unnamed;

public final class ScrollPosition {
    public final int firstVisibleItemIndex;

    public ScrollPosition(int firstVisibleItemIndex) {
        this.firstVisibleItemIndex = firstVisibleItemIndex;
    }
}
