/*
 * Captures every argument of a player-area call so the same call can be made again later from a
 * composer alone. The flags argument passed to invoke is ignored, and the stored flags are used
 * instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes the player area (Throwables.LoadingStatePanel) with the arguments it was given. */
public final class PanelRestart implements Function2<Object, Object, Object> {
    private final PlaybackPlayer player;
    private final PlaybackStatus status;
    private final ChannelItem item;
    private final float scale;
    private final boolean landscape;
    private final Action onBack;
    private final Action onOptions;
    private final Action onPrevious;
    private final Action onNext;
    private final Action onFullScreen;
    private final UiModifier modifier;
    /**
     * Two flag words are kept: changed is passed on with bit 0 set, and changed1 is passed on
     * exactly as stored.
     */
    private final int changed;
    private final int changed1;

    public PanelRestart(PlaybackPlayer player, PlaybackStatus status, ChannelItem item, float scale, boolean landscape, Action onBack,
            Action onOptions, Action onPrevious, Action onNext, Action onFullScreen, UiModifier modifier, int changed, int changed1) {
        this.player = player;
        this.status = status;
        this.item = item;
        this.scale = scale;
        this.landscape = landscape;
        this.onBack = onBack;
        this.onOptions = onOptions;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.onFullScreen = onFullScreen;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Arguments go back in the same order they were captured, with the actions and the
        // modifier handed on as stored, including any that are null.
        Throwables.LoadingStatePanel(player, status, item, scale, landscape, onBack, onOptions, onPrevious, onNext, onFullScreen, modifier,
                (UiComposer) composer, changed | 1, changed1);
        return Unit.INSTANCE;
    }
}
