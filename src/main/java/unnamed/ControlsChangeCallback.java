package unnamed;

import kotlin.Unit;

/** The options sheet's VLC switch: stores the choice for the channel and reads back whether VLC now plays it. */
public final class ControlsChangeCallback implements UnaryCallback {
    private final PlaybackPreferences preferences;
    private final ChannelItem item;
    private final MutableStateHolder useVlc;
    private final int mode;

    public ControlsChangeCallback(PlaybackPreferences preferences, ChannelItem item, MutableStateHolder useVlc, int mode) {
        this.preferences = preferences;
        this.item = item;
        this.useVlc = useVlc;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object enabled) {
        preferences.setVlcStream(item.id, (Boolean) enabled);
        // The switch shows what isVlcStreamAllowed answers, not the value that was just stored.
        useVlc.setValue(preferences.isVlcStreamAllowed(item.id));
        return Unit.INSTANCE;
    }
}
