/*
 * Keeps playback settings in the "playback" SharedPreferences file and mirrors each one in an
 * observable state holder. The constructor reads every setting once and falls back to a default
 * when a value is missing or unreadable. Each setter then writes the preference with apply() and
 * pushes the new value into the matching state. isVlcStreamAllowed combines the current player
 * type with the stored stream set, so its answer depends on both states.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public final class PlaybackPreferences {
    public final SharedPreferences prefs;
    public final StateHolder subtitleSizeFlow;
    public final LockRepository subtitleSize;
    public final StateHolder playerFlow;
    public final LockRepository playerType;
    public final StateHolder vlcStreamsFlow;
    public final StateHolder pipFlow;
    public final LockRepository pipEnabled;

    public PlaybackPreferences(Context context) {
        Object subtitleResult;
        Object playerResult;
        SubtitleSize subtitleSizeValue;
        // Uses the application context, so the preferences are not tied to an activity's lifetime.
        this.prefs = context.getApplicationContext().getSharedPreferences("playback", 0);
        try {
            String string = this.prefs.getString("subtitle_size", null);
            // A missing key becomes "", and valueOf on that or on an unknown stored name throws.
            // The catch turns the exception into a ResultFailure, so the size falls back to
            // Medium.
            subtitleResult = SubtitleSize.valueOf(string == null ? "" : string);
        } catch (Throwable th) {
            subtitleResult = new ResultFailure(th);
        }
        if (!(subtitleResult instanceof ResultFailure)) {
            subtitleSizeValue = (SubtitleSize) subtitleResult;
        } else {
            subtitleSizeValue = SubtitleSize.Medium;
        }
        StateHolder subtitleState = CoroutineUtils.createState(subtitleSizeValue);
        this.subtitleSizeFlow = subtitleState;
        this.subtitleSize = new LockRepository(subtitleState);
        try {
            String storedPlayer = this.prefs.getString("player", null);
            // Same fallback as the subtitle size: a missing or unknown name leaves the player type
            // at Auto.
            playerResult = PlayerType.valueOf(storedPlayer != null ? storedPlayer : "");
        } catch (Throwable error) {
            playerResult = new ResultFailure(error);
        }
        StateHolder playerState = CoroutineUtils.createState(playerResult instanceof ResultFailure ? PlayerType.Auto : playerResult);
        this.playerFlow = playerState;
        this.playerType = new LockRepository(playerState);
        Set empty = EmptySets.INSTANCE;
        // A missing key yields the empty set, and a null return is also mapped to it before the
        // set is placed in state.
        Set<String> stringSet = this.prefs.getStringSet("vlc_streams", empty);
        StateHolder streamsState = CoroutineUtils.createState(CollectionUtils.toSet((Iterable) (stringSet != null ? stringSet : empty)));
        this.vlcStreamsFlow = streamsState;
        // Picture-in-picture defaults to on when it was never saved.
        StateHolder pipState = CoroutineUtils.createState(this.prefs.getBoolean("picture_in_picture", true));
        this.pipFlow = pipState;
        this.pipEnabled = new LockRepository(pipState);
    }

    public final void setPlayer(PlayerType player) {
        // apply() queues the write without blocking, and the state is updated right after, so
        // observers are not held up by the disk write.
        this.prefs.edit().putString("player", player.name()).apply();
        StateHolder state = this.playerFlow;
        state.getClass();
        state.updateState(null, player);
    }

    public final void setSubtitleSize(SubtitleSize size) {
        this.prefs.edit().putString("subtitle_size", size.name()).apply();
        this.subtitleSizeFlow.updateState(null, size);
    }

    public final void setPictureInPicture(boolean enabled) {
        this.prefs.edit().putBoolean("picture_in_picture", enabled).apply();
        this.pipFlow.updateState(null, enabled);
    }

    public final void setVlcStream(String key, boolean enabled) {
        key.getClass();
        StateHolder state = this.vlcStreamsFlow;
        // Builds a new set with the key added or removed rather than changing the current one.
        Set updated = enabled ? SetOps.plus((Set) state.getValue(), key) : SetOps.minus((Set) state.getValue(), key);
        // When the key is already in the wanted state, nothing is written. For example, enabling a
        // key that is already present leaves both state and preferences untouched.
        if (updated.equals(state.getValue())) {
            return;
        }
        state.updateState(null, updated);
        this.prefs.edit().putStringSet("vlc_streams", updated).apply();
    }

    public final boolean isVlcStreamAllowed(String key) {
        key.getClass();
        // Ordinal 0 defers to the per-stream set, ordinal 1 allows no stream and ordinal 2 allows
        // every stream. Any other ordinal reaches throwUnreachable.
        int ordinal = ((PlayerType) this.playerFlow.getValue()).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return true;
                }
                ExhaustiveHelpers.throwUnreachable();
            }
            return false;
        }
        return ((Set) this.vlcStreamsFlow.getValue()).contains(key);
    }
}
