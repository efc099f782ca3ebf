/*
 * Turns player and media-source callbacks into listener events. Each callback builds an EventTime
 * snapshot, records it under its event id in events, and sends an invocation through listeners.
 * The snapshot follows the media period the callback concerns, the period in
 * mediaPeriodQueue.secondary, or the one in mediaPeriodQueue.reading. It also captures the
 * player's current timeline, window and positions. setPlayer must run before any callback or
 * helper that reads player, and it rebinds listeners to the player's looper.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import java.io.IOException;
import java.util.List;

public final class PlayerEventListener implements PlayerListener, MediaSourceListener, EventSource {
    /**
     * Null until setPlayer; every path into generateEventTime dereferences it.
     */
    public Request player;
    /**
     * Bound to the constructing thread's looper until setPlayer replaces it with one on the
     * player's looper.
     */
    public ListenerSet listeners;
    /**
     * Shared with mediaPeriodQueue and passed to Timeline.getPeriod.
     */
    public final Options preferences;
    /**
     * Holds the latest EventTime per event id; a later event with the same id overwrites it.
     */
    public final SparseArray events;
    public final Windows client;
    public boolean ignoreEvents;
    /**
     * Built by setPlayer from the clock for the player's looper.
     */
    public Handler handler;
    public final Clock clock;
    /**
     * Tracks media periods; its secondary and reading fields pick the period for currentEventTime
     * and lastPeriodEventTime.
     */
    public final DeviceSessionManager mediaPeriodQueue;


    public PlayerEventListener(Clock clock) {
        clock.getClass();
        this.clock = clock;
        this.listeners = new ListenerSet(Instants.currentLooper().getThread());
        this.preferences = new Options();
        this.client = new Windows();
        this.mediaPeriodQueue = new DeviceSessionManager(preferences);
        this.events = new SparseArray();
    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        // This callback and the skip-silence, audio-session and surface-size callbacks stamp with
        // lastPeriodEventTime rather than currentEventTime.
        EventTime eventTime = lastPeriodEventTime();
        notifyListeners(eventTime, 25, new ValueEvent(eventTime, audioAttributes));
    }

    @Override
    public void onSuppressionReasonChanged(int reason) {
        notifyListeners(currentEventTime(), 6, new SelectorFunction(22));
    }

    @Override
    public void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
        // Reason 1 clears ignoreEvents before the period is re-evaluated.
        if (reason == 1) {
            this.ignoreEvents = false;
        }
        Request player = this.player;
        player.getClass();
        DeviceSessionManager mediaPeriodQueue = this.mediaPeriodQueue;
        // secondary is recomputed first so that the EventTime built next reflects the new
        // position.
        mediaPeriodQueue.secondary = DeviceSessionManager.findBestMatch(player, (RuleList) mediaPeriodQueue.preferences, (MediaPeriodId) mediaPeriodQueue.primary, (Options) mediaPeriodQueue.client);
        EventTime eventTime = currentEventTime();
        notifyListeners(eventTime, 11, new PositionEvent(eventTime, reason, oldPosition, newPosition));
    }

    @Override
    public void onTimelineChanged(int reason) {
        Request player = this.player;
        player.getClass();
        DeviceSessionManager mediaPeriodQueue = this.mediaPeriodQueue;
        mediaPeriodQueue.secondary = DeviceSessionManager.findBestMatch(player, (RuleList) mediaPeriodQueue.preferences, (MediaPeriodId) mediaPeriodQueue.primary, (Options) mediaPeriodQueue.client);
        // After secondary is refreshed, the queue is matched against the new timeline before the
        // event is stamped.
        mediaPeriodQueue.selectMatches(player.timeline());
        notifyListeners(currentEventTime(), 0, new SelectorFunction(15));
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
        notifyListeners(currentEventTime(), 14, new SelectorFunction(10));
    }

    @Override
    public void onDownstreamFormatChanged(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        // Load and format callbacks stamp by window and period through eventTimeForWindow, which
        // also handles periods the queue does not know.
        EventTime eventTime = eventTimeForWindow(windowIndex, mediaPeriodId);
        notifyListeners(eventTime, 1004, new FrameEvent(eventTime, mediaLoadData));
    }

    @Override
    public void onUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        notifyListeners(eventTimeForWindow(windowIndex, mediaPeriodId), 1005, new ListEvent(17));
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
        EventTime eventTime;
        MediaPeriodId mediaPeriodId;
        // Stamps the error at its own media period when it carries one, and otherwise at the
        // current period; onPlayerError does the same.
        if ((error instanceof PlaybackException) && (mediaPeriodId = error.mediaPeriodId) != null) {
            eventTime = eventTimeFor(mediaPeriodId);
        } else {
            eventTime = currentEventTime();
        }
        // Shares id 10 with onPlayerError, so events keeps whichever came last.
        notifyListeners(eventTime, 10, new SelectorFunction(23));
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        notifyListeners(currentEventTime(), 19, new SelectorFunction(11));
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        MediaPeriodId mediaPeriodId;
        EventTime eventTime;
        if ((error instanceof PlaybackException) && (mediaPeriodId = error.mediaPeriodId) != null) {
            eventTime = eventTimeFor(mediaPeriodId);
        } else {
            eventTime = currentEventTime();
        }
        notifyListeners(eventTime, 10, new CompositeEvent(eventTime, error, 2));
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        notifyListeners(currentEventTime(), 3, new SelectorFunction(12));
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean enabled) {
        notifyListeners(lastPeriodEventTime(), 23, new ListEvent(13));
    }

    @Override
    public void onCues(List list) {
        // Shares id 27 with onPlaylistMetadataChanged, so only the later of the two stays in
        // events.
        notifyListeners(currentEventTime(), 27, new SelectorFunction(26));
    }

    @Override
    public void onPlayerStateChanged(int state, boolean playWhenReady) {
        notifyListeners(currentEventTime(), -1, new SelectorFunction(17));
    }

    @Override
    public void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
        notifyListeners(currentEventTime(), 5, new SelectorFunction(24));
    }

    @Override
    public void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        notifyListeners(eventTimeForWindow(windowIndex, mediaPeriodId), 1002, new ListEvent(9));
    }

    @Override
    public void onEvents(Request player, EventFlags flags) {
    }

    @Override
    public void onAudioSessionIdChanged(int sessionId) {
        notifyListeners(lastPeriodEventTime(), 21, new ListEvent(14));
    }

    @Override
    public void onPlaybackSpeedChanged(PlaybackSpeed speed) {
        notifyListeners(currentEventTime(), 12, new ListEvent(23));
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        notifyListeners(currentEventTime(), 13, new SelectorFunction(14));
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        notifyListeners(currentEventTime(), 28, new SelectorFunction(19));
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        notifyListeners(currentEventTime(), 4, new SelectorFunction(28));
    }

    @Override
    public void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        notifyListeners(eventTimeForWindow(windowIndex, mediaPeriodId), 1001, new ListEvent(11));
    }

    @Override
    public void onMediaItemTransition(TimelineSource source, int reason) {
        notifyListeners(currentEventTime(), 1, new SelectorFunction(16));
    }

    @Override
    public void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean wasCanceled) {
        EventTime eventTime = eventTimeForWindow(windowIndex, mediaPeriodId);
        notifyListeners(eventTime, 1003, new CompositeEvent(eventTime, loadEventInfo, mediaLoadData, iOException, wasCanceled));
    }

    @Override
    public void onTracksChanged(TrackGroups trackGroups) {
        notifyListeners(currentEventTime(), 2, new ListEvent(24));
    }

    @Override
    public void onIsLoadingChanged(boolean loading) {
        notifyListeners(currentEventTime(), 7, new SelectorFunction(20));
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        notifyListeners(lastPeriodEventTime(), 24, new ListEvent(1));
    }

    @Override
    public void onPlaylistMetadataChanged(TrackList trackList) {
        notifyListeners(currentEventTime(), 27, new SelectorFunction(9));
    }

    @Override
    public void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int retryCount) {
        notifyListeners(eventTimeForWindow(windowIndex, mediaPeriodId), 1000, new ListEvent(2));
    }

    public final EventTime currentEventTime() {
        // Snapshot for the period the queue keeps in secondary; a null period falls back to the
        // player's current window.
        return eventTimeFor((MediaPeriodId) mediaPeriodQueue.secondary);
    }

    public final EventTime eventTimeFor(MediaPeriodId mediaPeriodId) {
        // Throws NullPointerException if setPlayer has not run.
        player.getClass();
        Timeline timeline = null;
        if (mediaPeriodId == null) {
            timeline = null;
        } else {
            timeline = (Timeline) ((HashMapHolder) this.mediaPeriodQueue.timelines).get(mediaPeriodId);
        }
        // A known period uses its stored timeline and the window that its period belongs to.
        if (mediaPeriodId != null && timeline != null) {
            int periodWindowIndex = timeline.getPeriod(mediaPeriodId.periodUid, this.preferences).windowIndex;
            return generateEventTime(timeline, periodWindowIndex, mediaPeriodId);
        }
        int currentIndex = this.player.windowIndex();
        Timeline currentTimeline = this.player.timeline();
        // An index past the timeline's windows switches to Timeline.EMPTY, so window 3 in a
        // two-window timeline is stamped on an empty timeline.
        if (currentIndex >= currentTimeline.windowCount()) {
            currentTimeline = Timeline.EMPTY;
        }
        return generateEventTime(currentTimeline, currentIndex, null);
    }

    public final EventTime generateEventTime(Timeline timeline, int windowIndex, MediaPeriodId mediaPeriodId) {
        long position;
        MediaPeriodId mediaPeriodId2 = null;
        // An empty timeline drops the media period id.
        if (!timeline.isEmpty()) {
            mediaPeriodId2 = mediaPeriodId;
        }
        // The clock is only null-checked; the timestamp comes from SystemClock.elapsedRealtime.
        this.clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        boolean isCurrent = false;
        // isCurrent means the snapshot is for the player's own timeline and window.
        if (timeline.equals(this.player.timeline()) && windowIndex == this.player.windowIndex()) {
            isCurrent = true;
        }

        position = 0L;
        // For an ad, the position is the player's content position only when the player is in that
        // same ad group and index, else 0. A current non-ad window takes the player's live
        // position. Another window in a non-empty timeline takes its default position converted by
        // Instants.usToMs. Anything else stays 0.
        if (mediaPeriodId2 != null && mediaPeriodId2.isAd()) {
            if (isCurrent && this.player.adGroupIndex() == mediaPeriodId2.adGroupIndex && this.player.adIndexInGroup() == mediaPeriodId2.adIndexInGroup) {
                position = this.player.contentPosition();
            }
        } else if (isCurrent) {
            Request current = this.player;
            current.verifyThread();
            position = current.positionOf(current.playbackInfo);
        } else if (!timeline.isEmpty()) {
            position = Instants.usToMs(timeline.getWindow(windowIndex, this.client, 0L).defaultPositionUs);
        }
        // These fields describe the player's own state, whatever period was asked for.
        MediaPeriodId mediaPeriodId3 = (MediaPeriodId) this.mediaPeriodQueue.secondary;
        Timeline timeline2 = this.player.timeline();
        int currentIndex = this.player.windowIndex();
        long contentPosition = this.player.contentPosition();
        Request player2 = this.player;
        player2.verifyThread();
        return new EventTime(elapsedRealtime, timeline, windowIndex, mediaPeriodId2, position, timeline2, currentIndex, mediaPeriodId3, contentPosition, Instants.usToMs(player2.playbackInfo.bufferedDurationUs));
    }

    public final EventTime eventTimeForWindow(int windowIndex, MediaPeriodId mediaPeriodId) {
        player.getClass();
        if (mediaPeriodId != null) {
            // A period the queue knows is stamped as in eventTimeFor; an unknown one gets
            // Timeline.EMPTY, and generateEventTime then drops its id.
            if (((Timeline) ((HashMapHolder) this.mediaPeriodQueue.timelines).get(mediaPeriodId)) != null) {
                return eventTimeFor(mediaPeriodId);
            }
            return generateEventTime(Timeline.EMPTY, windowIndex, mediaPeriodId);
        }
        Timeline timeline = this.player.timeline();
        // Without a period, an out-of-range window index also falls back to Timeline.EMPTY.
        return generateEventTime(windowIndex >= timeline.windowCount() ? Timeline.EMPTY : timeline, windowIndex, null);
    }

    public final EventTime lastPeriodEventTime() {
        // Snapshot for the period in mediaPeriodQueue.reading.
        return eventTimeFor((MediaPeriodId) mediaPeriodQueue.reading);
    }

    public final void notifyListeners(EventTime eventTime, int eventId, ListenerInvocation invocation) {
        // events already holds this time when send is called.
        this.events.put(eventId, eventTime);
        this.listeners.send(eventId, invocation);
    }

    public final void setPlayer(Request player, Looper looper) {
        boolean canSet = true;
        // A second player is refused while the queue's preference list is non-empty; the first
        // call always passes because player is still null.
        if (this.player != null && !((RuleList) mediaPeriodQueue.preferences).isEmpty()) {
            canSet = false;
        }
        ValidationHelper.checkState(canSet);
        player.getClass();
        this.player = player;
        // The handler comes from the clock for the given looper.
        this.handler = this.clock.createHandler(looper, null);
        ListenerSet listeners = this.listeners;
        FrameEvent eventBridge = new FrameEvent(this, player);
        Clock clock = this.clock;
        ValidationHelper.checkState(clock != null);
        // Rebuilds listeners on the given looper and its thread, keeping the registered entries
        // and strictThreadCheck, with a FrameEvent tied to this object and the player.
        this.listeners = new ListenerSet(listeners.entries, looper, looper.getThread(), clock, eventBridge, listeners.strictThreadCheck);
    }
}
