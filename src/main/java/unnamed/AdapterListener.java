package unnamed;

/**
 * Media3PlayerAdapter's listener on its player: it writes the buffering flag, the status once the stream is ready
 * (and starts the position updates), and on an error picks by the error's kind: a stream that no container fits is
 * tried again once as HLS, an account the provider refuses goes offline at once, any other error is retried.
 */
public final class AdapterListener implements PlayerListener {
    public final Media3PlayerAdapter adapter;

    public AdapterListener(Media3PlayerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Media3's states: 1 idle, 2 buffering, 3 ready, 4 ended.
        adapter.loadingHolder.updateState(null, state == 2);
        // Reaching ready resets retryCount, so a later error starts its retries from zero;
        // RetryTask mode 0 starts the position updates.
        if (state == 3) {
            adapter.retryCount = 0;
            adapter.stateHolder.updateState(null, PlayerState.READY);
            new RetryTask(0, adapter, null).run();
        }
    }

    @Override
    public void onPlayerError(PlaybackError error) {
        MediaRequest request = adapter.mediaRequest;
        // With no request loaded there is nothing to prepare again, so the error is dropped.
        if (request == null) {
            return;
        }
        ErrorKind kind = Media3PlayerAdapter.classifyError(error);
        // isHls is set before the new prepare, so a second decoder error on the HLS source goes to
        // the retry branch instead of looping.
        if (kind == ErrorKind.Decoder && !adapter.isHls) {
            adapter.isHls = true;
            adapter.prepareSource(request);
        } else if (kind == ErrorKind.Unauthorized) {
            adapter.stateHolder.updateState(null, new OfflineStatus(kind));
        } else {
            adapter.scheduleRetry(request);
        }
    }
}
