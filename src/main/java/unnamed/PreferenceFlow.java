package unnamed;

/** The favourite (mode 0) or recent (mode 1) channels as the app's DataStore holds them. */
public final class PreferenceFlow {
    public final FlowSource source;
    public final int mode;

    public PreferenceFlow(FlowSource source, int mode) {
        this.source = source;
        this.mode = mode;
    }
}
