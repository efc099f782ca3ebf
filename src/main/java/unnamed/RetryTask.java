package unnamed;

/**
 * Media3PlayerAdapter's tasks on the main looper. Mode 14 opens the request again (a retry). Mode 0 writes the
 * position and the duration, and again each second while the stream is ready.
 */
public final class RetryTask implements Runnable {
    public final int mode;
    public final Media3PlayerAdapter adapter;
    public final MediaRequest request;

    public RetryTask(int mode, Media3PlayerAdapter adapter, MediaRequest request) {
        this.mode = mode;
        this.adapter = adapter;
        this.request = request;
    }

    @Override
    public void run() {
        if (mode == 14) {
            // Mode 14 runs once: it reopens the request and doesn't post itself again.
            adapter.prepareSource(request);
            return;
        }
        Request player = adapter.player;
        long duration = player.getDurationMs();
        // Media3 reports an unknown duration as C.TIME_UNSET (Long.MIN_VALUE + 1), which is
        // written as 0 rather than a huge negative length.
        adapter.positionHolder.updateState(null, new PlaybackPosition(player.getPositionMs(), duration == -9223372036854775807L ? 0L : duration));
        if (player.playbackInfo.playbackState == 3) {
            // 3 is Media3's STATE_READY. The task posts itself every 1000 ms while ready and stops
            // posting once the player leaves that state.
            adapter.mainHandler.postDelayed(this, 1000);
        }
    }
}
