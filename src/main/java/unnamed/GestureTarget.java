package unnamed;

/** What a vertical swipe on the player changes: the window's brightness or the music stream's volume (by screen half). */
public enum GestureTarget {
    /**
     * DragHandler checks only for Volume; any other value means brightness.
     */
    Brightness,
    Volume
}
