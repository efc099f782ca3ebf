package unnamed;

/** The player screen's DisposableEffect on its player: when the player leaves (a new one is made, or the screen goes), it is released. */
public final class PlayerReleaseEffect implements UnaryCallback {
    private final PlaybackPlayer player;
    private final int mode;

    public PlayerReleaseEffect(PlaybackPlayer player, int mode) {
        this.player = player;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object scope) {
        // Nothing runs when the effect starts. The returned result calls release when the player
        // leaves.
        return (DisposableResult) player::release;
    }
}
