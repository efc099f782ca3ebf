package unnamed;

import kotlin.Unit;

/**
 * Merged choices of Settings › Content & playback: modes 5 and 6 the refresh policy (Manual, Daily),
 * 7 to 9 the playback engine (Auto, ExoPlayer, VLC), 10 and 11 picture-in-picture on and off.
 */
public final class ModifierClick implements Action {
    public final AppState holder;
    public final int mode;

    public ModifierClick(AppState holder, int mode) {
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 5:
            case 6:
                ((RefreshPolicyStore) holder.settingsState.getValue()).setPolicy(mode == 5 ? RefreshPolicy.Manual : RefreshPolicy.Daily);
                break;
            case 7:
            case 8:
            case 9:
                // PlayerType must keep the order Auto, ExoPlayer, VLC: mode 7 picks index 0 and
                // mode 9 picks index 2.
                holder.preferences().setPlayer(PlayerType.values()[mode - 7]);
                break;
            // Every mode outside 5 to 9 lands here, and only mode 10 turns picture-in-picture on.
            default:
                holder.preferences().setPictureInPicture(mode == 10);
        }
        return Unit.INSTANCE;
    }
}
