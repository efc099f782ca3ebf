package unnamed;

/** The lock list of the locked channels. */
public final class ChannelEditor implements LockEditor {
    /**
     * The locked-channel list takes no arguments, so all users share one instance.
     */
    public static final ChannelEditor instance = new ChannelEditor();
}
