package unnamed;

/** When the catalog is downloaded again: only on request, or once a day. */
public enum RefreshPolicy {
    /**
     * Manual schedules no download; one happens only when asked for.
     */
    Manual,
    Daily
}
