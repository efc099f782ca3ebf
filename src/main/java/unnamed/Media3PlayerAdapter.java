/*
 * Wraps one media player instance behind the PlaybackPlayer interface and publishes its state,
 * position, buffered position, loading and paused flags as observable views backed by writable
 * holders. load resets the paused, position, buffered and loading holders and the track
 * parameters, then passes the request to prepareSource, which builds an HTTP-backed media source
 * from the request's URL and headers, replaces the player's sources and prepares playback. reload
 * and scheduleRetry reuse the stored request, and retries are delayed on a main-looper handler
 * whose pending callbacks prepareSource, stop and release all clear first. classifyError maps a
 * playback failure to an ErrorKind.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

/*
 * Player adapter built on Media3 ExoPlayer with retry support.
 */
public final class Media3PlayerAdapter implements PlaybackPlayer {

    /**
     * Error codes that classifyError maps to ErrorKind.Network, but only when no HTTP status
     * failure is found in the cause chain.
     */
    public static final Set networkErrorCodes = ArrayUtils.toSet(new Integer[]{2001, 2002, 1003});
    /**
     * Error codes that classifyError maps to ErrorKind.Decoder, together with the whole 4000–4999
     * range.
     */
    public static final Set decoderErrorCodes = ArrayUtils.toSet(new Integer[]{3003, 3001});

    /**
     * The only player this adapter drives. Every public method calls into it, mostly after
     * verifyThread.
     */
    public final Request player;
    public final OkHttpClient httpFactory;
    public final Handler mainHandler;

    /**
     * Each holder below is written only by this adapter, and the StateView built from it is what
     * the getters hand out, so callers can observe the value but not set it.
     */
    public final StateHolder stateHolder;
    public final StateView stateFlow;

    public final StateHolder positionHolder;
    public final StateView positionFlow;

    public final StateHolder bufferedHolder;
    public final StateView bufferedFlow;

    public final StateHolder loadingHolder;
    public final StateView loadingFlow;

    public final StateHolder pausedHolder;
    public final StateView pausedFlow;

    /**
     * The request last given to load. reload and the retry path reuse it, and stop sets it to null
     * so that a later reload does nothing.
     */
    public MediaRequest mediaRequest;
    /**
     * Number of retries already scheduled for the current request, from 0 to 3. load and reload
     * reset it, and scheduleRetry gives up once it reaches 3.
     */
    public int retryCount;
    /**
     * Start position in milliseconds that prepareSource passes to resolvePosition and sends with
     * the set-sources message.
     */
    public long resumePosition;
    /**
     * When true, prepareSource tags the item with the HLS MIME type. Otherwise it leaves the type
     * null. load resets it to false.
     */
    public boolean isHls;
    /**
     * When true, reload keeps the stored resumePosition. When false, reload first captures the
     * player's current position so playback resumes where it was.
     */
    public boolean isFreshLoad;

    public Media3PlayerAdapter(final Context context, final OkHttpClient httpClient) {
        this.httpFactory = httpClient;

        this.stateHolder = CoroutineUtils.createState(PlayerState.IDLE);
        this.stateFlow = new StateView(stateHolder);

        this.positionHolder = CoroutineUtils.createState(PlaybackPosition.INITIAL);
        this.positionFlow = new StateView(positionHolder);

        this.loadingHolder = CoroutineUtils.createState(false);
        this.loadingFlow = new StateView(loadingHolder);

        this.bufferedHolder = CoroutineUtils.createState(PlaybackPosition.INITIAL);
        this.bufferedFlow = new StateView(bufferedHolder);

        final PlayerBuilder firstStepBuilder = new PlayerBuilder(context);
        // The builder can be used only once. checkState fails if it was already built, and marking
        // it built here makes any second use fail.
        Checks.checkState(!firstStepBuilder.built);
        firstStepBuilder.built = true;
        final Request playerAttempt = new Request(firstStepBuilder);
        playerAttempt.verifyThread();
        // This is the same call setPaused makes with !paused, so a new player starts in the
        // unpaused setting.
        playerAttempt.setPlaybackCommand(1, true);
        // The listener gets a reference to this adapter, so player events can reach the adapter's
        // holders and methods.
        final AdapterListener listener = new AdapterListener(this);
        playerAttempt.eventListeners.add(listener);
        this.player = playerAttempt;

        this.pausedHolder = CoroutineUtils.createState(false);
        this.pausedFlow = new StateView(pausedHolder);

        // Bound to the main looper, so retry callbacks run on the main thread. prepareSource, stop
        // and release clear all pending callbacks here.
        this.mainHandler = new Handler(Looper.getMainLooper());

        this.isFreshLoad = true;
    }

    @Override
    public final StateView getPositionFlow() {
        return positionFlow;
    }

    @Override
    public final ObservableState getBufferingFlow() {
        // Buffering is reported from the loading holder, so this and the loading state are the
        // same view.
        return loadingFlow;
    }

    @Override
    public final StateView getBufferedFlow() {
        return bufferedFlow;
    }

    @Override
    public final StateView getPausedFlow() {
        return pausedFlow;
    }

    @Override
    public final StateView getState() {
        return stateFlow;
    }

    @Override
    public final void load(final MediaRequest source, final boolean fresh, final long position) {
        // The request, freshness and position are stored before preparing, so that reload and
        // retries can rebuild the same source later.
        this.mediaRequest = source;
        this.isFreshLoad = fresh;
        this.resumePosition = position;

        player.verifyThread();
        // Unpauses the player, and the next statement sets the paused holder to false so the two
        // agree.
        player.setPlaybackCommand(1, true);

        pausedHolder.getClass();
        pausedHolder.updateState(null, false);

        isHls = false;
        retryCount = 0;

        player.verifyThread();
        final PlaybackCommand cmdSrc = player.trackSelector.parameters;
        cmdSrc.getClass();
        // Copies the current track-selector parameters, changes entries 1 and 3 on the copy, and
        // sends the result to the player, which discards earlier track choices.
        final PlaybackCommandBuilder paramsBuilder = new PlaybackCommandBuilder(cmdSrc);
        paramsBuilder.add(1);
        paramsBuilder.add(3);
        player.sendCommand(new PlaybackCommand(paramsBuilder));

        positionHolder.getClass();
        // Position, buffered position and loading are reset before prepareSource, so observers see
        // no values carried over from the previous item.
        positionHolder.updateState(null, PlaybackPosition.INITIAL);

        bufferedHolder.getClass();
        bufferedHolder.updateState(null, PlaybackPosition.INITIAL);

        loadingHolder.getClass();
        loadingHolder.updateState(null, false);

        prepareSource(source);
    }

    @Override
    public final void reload() {
        MediaRequest mediaRequest1 = this.mediaRequest;
        // With no stored request, as after stop or before any load, reload does nothing.
        if (mediaRequest1 != null) {
            this.retryCount = 0;
            if (!this.isFreshLoad) {
                this.resumePosition = player.getPositionMs();
            }
            this.prepareSource(mediaRequest1);
        }
    }

    @Override
    public final void setTrackSelection(String id) {
        // A null id sets flag 3 on the parameters copy. Otherwise the id selects one track in one
        // group, and its language is set or cleared with the override.
        final Request playerReq = player;
        playerReq.verifyThread();
        final PlaybackCommand cmdSrc = playerReq.trackSelector.parameters;
        cmdSrc.getClass();
        final PlaybackCommandBuilder paramsBuilder = new PlaybackCommandBuilder(cmdSrc);
        paramsBuilder.add(3);
        if (id == null) {
            paramsBuilder.setFlag(3, true);
        } else {
            // The id is split into parts and each part is parsed with Integer.parseInt. A
            // non-numeric part throws NumberFormatException, and fewer than two parts makes the
            // get calls below throw.
            final Iterable idParts = TextSplitter.split(id, new char[]{}, 6);
            final ArrayList converted = new ArrayList(CollectionSizes.sizeOrDefault(idParts, 10));
            final Iterator iterator = idParts.iterator();
            while (iterator.hasNext()) {
                final String part = (String) iterator.next();
                converted.add(Integer.parseInt(part));
            }
            // The first number picks the track group and the second picks the track inside it.
            final int groupIndex = ((Number) converted.get(0)).intValue();
            final int trackIndex = ((Number) converted.get(1)).intValue();
            final RuleList rules = playerReq.getTrackInfo().groups;
            rules.getClass();
            final TrackGroupEntry tracks = (TrackGroupEntry) ListAccess.getOrNull(groupIndex, rules);
            // An id whose group index has no entry in the current track info is ignored, and no
            // command is sent.
            if (tracks == null) {
                return;
            }
            final TrackGroupInfo params = tracks.group;
            paramsBuilder.setFlag(3, false);
            paramsBuilder.setItem(new TrackOverride(params, trackIndex));
            // The track index is used directly on the format array, so an out-of-range index
            // throws ArrayIndexOutOfBoundsException here after the override has been set on the
            // builder.
            final String language = params.formats[trackIndex].language;
            if (language == null) {
                paramsBuilder.clearItem();
            } else {
                paramsBuilder.setUri(language);
            }
        }
        playerReq.sendCommand(new PlaybackCommand(paramsBuilder));
    }

    @Override
    public final void addTrackSelection(String id) {
        // Dereferences id so that a null id fails at once with NullPointerException.
        id.getClass();
        final Iterable idParts = TextSplitter.split(id, new char[]{}, 6);
        final ArrayList converted = new ArrayList(CollectionSizes.sizeOrDefault(idParts, 10));
        final Iterator iterator = idParts.iterator();
        while (iterator.hasNext()) {
            final String part = (String) iterator.next();
            converted.add(Integer.parseInt(part));
        }
        final int groupIndex = ((Number) converted.get(0)).intValue();
        final int trackIndex = ((Number) converted.get(1)).intValue();
        final Request playerReq = player;
        final RuleList rules = playerReq.getTrackInfo().groups;
        rules.getClass();
        // Parses the id the same way as setTrackSelection and ignores a group index with no entry.
        // Unlike setTrackSelection, it only adds the override to the current parameters and leaves
        // the other entries and flags as they are.
        final TrackGroupEntry tracks = (TrackGroupEntry) ListAccess.getOrNull(groupIndex, rules);
        if (tracks == null) {
            return;
        }
        playerReq.verifyThread();
        final PlaybackCommand cmdSrc = playerReq.trackSelector.parameters;
        cmdSrc.getClass();
        final PlaybackCommandBuilder paramsBuilder = new PlaybackCommandBuilder(cmdSrc);
        paramsBuilder.setItem(new TrackOverride(tracks.group, trackIndex));
        playerReq.sendCommand(new PlaybackCommand(paramsBuilder));
    }

    @Override
    public final void setPaused(boolean paused) {
        final Request playerReq = player;
        playerReq.verifyThread();
        // The player command receives the opposite of paused, and the paused holder is then
        // updated to match.
        playerReq.setPlaybackCommand(1, !paused);
        final Boolean pausedValue = paused;
        pausedHolder.getClass();
        pausedHolder.updateState(null, pausedValue);
    }

    @Override
    public final void seekBy(long delta) {
        final Request playerReq = player;
        final Long dur = playerReq.getDurationMs();
        // The constant is treated as an unknown duration. Seeking then does nothing, because the
        // clamp would have no upper bound.
        Long durationOpt = dur == -9223372036854775807L ? null : dur;
        if (durationOpt == null) return;
        long durationMs = durationOpt;
        final long newPos = playerReq.getPositionMs() + delta;
        // Keeps the target between 0 and the duration. For example, position 5000 with delta −8000
        // gives −3000, which becomes 0, and position 58000 with delta 5000 and duration 60000
        // gives 63000, which becomes 60000.
        final long seeked = Ranges.clamp(newPos, 0L, durationMs);
        playerReq.seekTo(playerReq.getCurrentItemIndex(), seeked);
    }

    @Override
    public final long getDuration() {
        final Long dur = player.getDurationMs();
        // An unknown duration is reported as 0 instead of the raw constant.
        final Long durationOpt = dur == -9223372036854775807L ? null : dur;
        return durationOpt != null ? durationOpt : 0L;
    }

    @Override
    public final long getPlayerPosition() {
        return player.getPositionMs();
    }

    @Override
    public final void stop() {
        // Drops any pending retry so it cannot re-prepare the source after stop.
        mainHandler.removeCallbacksAndMessages(null);
        this.mediaRequest = null;
        final Request playerReq = player;
        playerReq.verifyThread();
        playerReq.stopInternal(null);
        final Object emptyCues = CueSet.EMPTY;
        final EmptyListHolder ruleList = RuleList.EMPTY_CURSOR;
        final FrozenList canonical = FrozenList.EMPTY;
        final long timelineRef = playerReq.playbackInfo.positionUs;
        new CueSet(canonical);

        final ArrayList holders = playerReq.sourceHolders;
        playerReq.verifyThread();
        // min is always equal to size. With no source holders there is nothing to remove, so the
        // state goes straight to IDLE.
        final int size = holders.size();
        final int min = Math.min(Integer.MAX_VALUE, size);
        if (size <= 0 || min == 0) {
            stateHolder.getClass();
            stateHolder.updateState(null, PlayerState.IDLE);
            return;
        }
        // The current window index, content position and old timeline are captured before the
        // holders are removed, so the new playing position can be worked out against what was
        // playing.
        final PlaybackInfo playbackInfo = playerReq.playbackInfo;
        final int currentIndex = playerReq.getCurrentWindowIndex(playbackInfo);
        final long position = playerReq.getContentPosition(playbackInfo);
        final MediaTimeline oldTimeline = playbackInfo.timeline;

        // Increments the player's pending-operation counter before its playback info is masked
        // below.
        playerReq.pendingOperationAcks++;

        // Removes holders from the end toward the start, so the indices still to be removed stay
        // valid.
        for (int k = min - 1; k >= 0; k--) {
            holders.remove(k);
        }

        // Rebuilds the shuffle order without the removed indices. Kept non-negative entries shift
        // down by min, and entries below 0 are copied unchanged. For example, with order [2,0,1]
        // and min 2, the entries 0 and 1 are dropped and 2 becomes 0, giving [0].
        final Shuffle old = playerReq.shuffleOrder;
        final int[] partition = old.order;
        final int[] keepIndices = new int[partition.length - min];
        int removed = 0;
        for (int idx = 0; idx < partition.length; idx++) {
            final int v = partition[idx];
            if (v >= 0 && v < min) {
                removed++; // skip elements to drop
            } else {
                final int pos = idx - removed;
                int index = v >= 0 ? v - min : v;
                keepIndices[pos] = index;
            }
        }
        // The new Random is seeded from the old one, so shuffling stays reproducible across the
        // change.
        final long seed = old.random.nextLong();
        final Random random = new Random(seed);
        playerReq.shuffleOrder = new Shuffle(keepIndices, random);

        final ArrayList remainingHolders = playerReq.sourceHolders;
        final Shuffle newShuffle = playerReq.shuffleOrder;
        final Window window = new Window(remainingHolders, newShuffle);

        Pair nextInfo;
        // If either timeline is empty, position resolution starts from the old index and position.
        // If only the new window is empty, it starts from index −1 and the unknown-time constant
        // instead.
        if (oldTimeline.isEmpty() || window.isEmpty()) {
            int target = !oldTimeline.isEmpty() && window.isEmpty() ? -1 : currentIndex;
            long targetPos = !oldTimeline.isEmpty() && window.isEmpty() ? -9223372036854775807L : position;
            nextInfo = playerReq.resolvePosition(window, target, targetPos);
        } else {
            final WindowInfo period = playerReq.scratchWindow;
            final PeriodInfo ignore = playerReq.scratchPeriod;
            // Looks up the period that was playing. If the new window still contains it, that
            // period and position are kept.
            Pair lookup = oldTimeline.getPeriodPosition(period, ignore, currentIndex, Instants.msToUs(position));
            Object periodId = lookup.first;
            if (window.indexOfPeriod(periodId) != -1) {
                nextInfo = lookup;
            } else {
                // Otherwise the first later period found in the new window is used from its
                // default position. If there is none, the position becomes index −1 with unknown
                // time.
                int linked = InternalPlayer.resolveSubsequentPeriod(period, ignore, 0, false, periodId, oldTimeline, window);
                if (linked != -1) {
                    window.getWindow(linked, period, 0L);
                    nextInfo = playerReq.resolvePosition(window, linked, Instants.usToMs(period.defaultPositionUs));
                } else {
                    nextInfo = playerReq.resolvePosition(window, -1, -9223372036854775807L);
                }
            }
        }

        PlaybackInfo nextPlaybackInfo = playerReq.maskTimeline(playbackInfo, window, nextInfo);
        // If the current item was among the removed ones and the masked state is neither 1 nor 4,
        // the state is forced to 4 when no later period exists.
        if (nextPlaybackInfo.playbackState != 1 && nextPlaybackInfo.playbackState != 4 && currentIndex >= 0 && currentIndex < min) {
            final Object periodUid = playbackInfo.periodId.uid;
            final int rewindTo = InternalPlayer.resolveSubsequentPeriod(playerReq.scratchWindow, playerReq.scratchPeriod, 0, false, periodUid, oldTimeline, window);
            nextPlaybackInfo = rewindTo == -1 ? Request.maskPlaybackState(nextPlaybackInfo, 4) : nextPlaybackInfo;
        }

        final MessageHandler internalHandler = playerReq.internalPlayer.handler;
        final Shuffle currentShuffle = playerReq.shuffleOrder;
        final PendingMessage pending = MessageHandler.newMessage();
        // Sends message 20 to the internal player with the removed range 0 to min and the new
        // shuffle order, so the playback thread applies the same removal.
        pending.message = internalHandler.handler.obtainMessage(20, 0, min, currentShuffle);
        pending.send();

        // Applies the masked info. The period-change flag is set when the period uid differs from
        // the one before.
        playerReq.updatePlaybackInfo(nextPlaybackInfo, 0, !nextPlaybackInfo.periodId.uid.equals(playerReq.playbackInfo.periodId.uid), 4, playerReq.getPositionUs(nextPlaybackInfo), -1);
        stateHolder.getClass();
        stateHolder.updateState(null, PlayerState.IDLE);
    }

    @Override
    public final void release() {
        // Cancels pending retries before the player is torn down.
        mainHandler.removeCallbacksAndMessages(null);

        final Request internal = player;

        // Builds a log line from the player's identity hash, the device information and the
        // registered module string, and logs it with PlayerLog.info.
        final StringBuilder sb = new StringBuilder("Release ");
        sb.append(Integer.toHexString(System.identityHashCode(internal)));
        sb.append(" [AndroidXMedia3/1.11.1] [");
        sb.append(Instants.DEVICE_INFO);
        sb.append("] [");
        HashSet registered = ModuleRegistry.registeredModules;
        String prefix;
        synchronized (ModuleRegistry.class) {
            // The module string is read while holding the ModuleRegistry class lock.
            prefix = ModuleRegistry.registeredString;
        }
        sb.append(prefix);
        sb.append("]");
        PlayerLog.info("ExoPlayerImpl", sb.toString());
        internal.verifyThread();

        internal.audioHelper.release();
        internal.stayAwake.setStayAwake(false);
        internal.wifiLock.setHeld(false);

        final WakeHandle wakeLock = internal.wakeHandle;
        // The wake handle is released only on API level 34 and above, and only when one exists.
        if (wakeLock != null && Build.VERSION.SDK_INT >= 34) {
            wakeLock.release();
        }

        final ComponentLink helper = internal.componentLink;
        ((MessageHandler) helper.handler).removeAll();
        ((Request) helper.player).removeListener((PlayerListener) helper.listener);

        InternalPlayer looper = internal.internalPlayer;
        boolean posted;
        // If the internal player is already released or its thread is no longer alive, no shutdown
        // message is sent and the release counts as done.
        if (looper.released || !looper.playbackLooper.getThread().isAlive()) {
            posted = true;
        } else {
            looper.released = true;
            // Sends message 7 with a latch and waits up to 500 ms for it. If that wait does not
            // succeed, listeners are sent event 10 with ListenerEvent(8) before they are released.
            Latch ack = new Latch(0);
            looper.handler.obtain(7, ack).send();
            posted = ack.await(500L);
        }
        if (!posted) {
            internal.eventListeners.sendEvent(10, new ListenerEvent(8));
        }
        internal.eventListeners.release();

        internal.updateHandler.clear();

        BandwidthTracker session = internal.bandwidthTracker;
        AnalyticsHub listener = internal.analytics;
        // Removes, and marks as released, every bandwidth listener entry whose listener is this
        // player's analytics hub, so it no longer receives bandwidth callbacks.
        CopyOnWriteArrayList listeners = session.dispatcher.listeners;
        Iterator<ListenerEntry> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ListenerEntry entry = iterator.next();
            if (entry.listener == listener) {
                entry.released = true;
                listeners.remove(entry);
            }
        }

        PlaybackInfo result = internal.playbackInfo;
        // A sleeping playback info is woken first, and the info is then masked to state 1.
        if (result.sleeping) {
            result = result.awake();
            internal.playbackInfo = result;
        }

        PlaybackInfo pi = Request.maskPlaybackState(result, 1);
        internal.playbackInfo = pi;
        // Resets loading to the current period and sets the buffered position equal to the
        // playback position, with zero total buffered time, so the info shows nothing buffered
        // ahead.
        pi = pi.withLoadingPeriod(pi.periodId);
        internal.playbackInfo = pi;
        pi.bufferedPositionUs = pi.positionUs;
        internal.playbackInfo.totalBufferedUs = 0L;

        AnalyticsHub listener1 = internal.analytics;
        MessageHandler out = listener1.handler;
        out.getClass();
        // The analytics hub's release work is posted to its own handler instead of being run here.
        out.post(new ReleaseTask(12, listener1));

        internal.removeSurfaceCallbacks();
        // Releases the surface the player owns, if it has one, and clears the field so it is not
        // released twice.
        Surface surface = internal.ownedSurface;
        if (surface != null) {
            surface.release();
            internal.ownedSurface = null;
        }

        CueContainer emptyCues = CueSet.EMPTY;
        internal.playerReleased = true;

        // When the timeline is not empty, checks that the current period uid is still in it, and
        // fails with a message that gives the uid, the timeline class and the period count.
        MediaTimeline tl = internal.playbackInfo.timeline;
        if (!tl.isEmpty()) {
            PlaybackInfo rs = internal.playbackInfo;
            boolean match = rs.timeline.indexOfPeriod(rs.periodId.uid) != -1;
            String fmt = String.format(
                    Locale.US,
                    "periodUid %s not found in timeline %s with size %d",
                    rs.periodId.uid,
                    rs.timeline.getClass().getName(),
                    internal.playbackInfo.timeline.periodCount()
            );
            Checks.checkStateMessage(fmt, match);
        }
    }

    public final void prepareSource(final MediaRequest mediaRequest) {
        // Clears pending retry callbacks, so that only this preparation runs. The state is then
        // set to loading.
        mainHandler.removeCallbacksAndMessages(null);
        stateHolder.getClass();
        stateHolder.updateState(null, LoadingStatus.INSTANCE);

        final HttpSourceFactory ds = new HttpSourceFactory(httpFactory);
        Map reqHeaders = mediaRequest.headers;
        // A User-Agent header becomes the factory's user agent and is removed from the headers
        // copied below, so it is not sent twice.
        String ua = (String) reqHeaders.get("User-Agent");
        if (ua != null) {
            ds.userAgent = ua;
        }

        Map refMap = mediaRequest.headers;
        LinkedHashMap mutable = new LinkedHashMap(refMap);
        ((Map) mutable).remove("User-Agent");

        Map src = mutable;
        // An empty map is replaced with the shared empty-map instance, and a single entry with a
        // singleton map. Larger maps are used as they are.
        switch (src.size()) {
            case 0:
                src = EmptyEntries.INSTANCE;
                break;
            case 1:
                Map.Entry entry = (Map.Entry) src.entrySet().iterator().next();
                src = Collections.singletonMap(entry.getKey(), entry.getValue());
                src.getClass();
                break;
            default:
                break;
        }
        HeaderStore store = (HeaderStore) ds.store;
        // The store's cached value is cleared and its map replaced while holding the store's lock,
        // so other users of the store never see a partly filled map.
        synchronized(store) {
            store.cached = null;
            ((java.util.HashMap)((Object)store.map)).clear();
            ((java.util.HashMap)((Object)store.map)).putAll(src);
        }

        ClippingBuilder ts = new ClippingBuilder();
        new ContextKey();
        var emptyRuleList = Collections.EMPTY_LIST;
        var ruleListHolder = RuleList.EMPTY_CURSOR;
        var mediaGroups = FrozenList.EMPTY;
        LiveSettingsBuilder mb = new LiveSettingsBuilder();
        RequestInfo source = RequestInfo.EMPTY;
        // Without a URL the item has no local settings.
        Uri sourceUri = mediaRequest.url != null ? Uri.parse(mediaRequest.url) : null;
        String mime = isHls ? "application/x-mpegURL" : null;
        LocalSettings item = sourceUri != null ? new LocalSettings(sourceUri, mime, null, emptyRuleList, mediaGroups, -9223372036854775807L) : null;
        MediaEntry wrapper = new MediaEntry("", new ClippingSettings(ts), item, new LiveSettings(mb), MediaMetadataInfo.EMPTY, source);
        Request playerReq = player;
        // Creates the media source from the HTTP data-source factory and the parser factory,
        // wrapping the single item built above.
        var srcFactory = new SourceFactory(ds, new ParserFactory());
        BaseSource factory = srcFactory.create(wrapper);
        long resumePos = resumePosition;

        playerReq.verifyThread();
        List sources = Collections.singletonList(factory);
        playerReq.verifyThread();

        PlaybackInfo pi = playerReq.playbackInfo;
        playerReq.getCurrentWindowIndex(pi);
        playerReq.getPositionMs();
        playerReq.pendingOperationAcks++;
        // The player's source holders are cleared and replaced with one holder per source, which
        // is a single one here. Each new holder's uid and source are also recorded as a SourceInfo
        // at the same index.
        ArrayList windows = playerReq.sourceHolders;
        windows.clear();
        ArrayList prepared = new ArrayList();
        for (int i = 0; i < sources.size(); i++) {
            SourceHolder holder = new SourceHolder((BaseSource) sources.get(i), playerReq.lazyPreparation);
            prepared.add(holder);
            windows.add(i, new SourceInfo(holder.uid, holder.source));
        }
        Shuffle oldShuffle = playerReq.shuffleOrder;
        // A fresh shuffle order, seeded from the old one's Random, is given as many entries as
        // there are new holders.
        playerReq.shuffleOrder = new Shuffle(new Random(oldShuffle.random.nextLong())).cloneAndInsert(prepared.size());

        Window windowList = new Window(playerReq.sourceHolders, playerReq.shuffleOrder);
        // Proceeds only when the window is empty or has at least one child. Any other case throws
        // IllegalSeekException.
        if (windowList.isEmpty() || windowList.childCount > 0) {
            PlaybackInfo rs = playerReq.playbackInfo;
            PlaybackInfo updated = playerReq.maskTimeline(rs, windowList,
                    playerReq.resolvePosition(windowList, 0, resumePos));
            // The masked state is 1 if the masked info is already 1, 4 if the window is empty, and
            // 2 otherwise.
            int state = 2;
            if (updated.playbackState == 1) {
                state = 1;
            } else if (windowList.isEmpty() || windowList.childCount <= 0) {
                state = 4;
            }

            PlaybackInfo finalState = Request.maskPlaybackState(updated, state);
            Shuffle finalRe = playerReq.shuffleOrder;
            int index = 0;
            long startUs = Instants.msToUs(resumePos);
            // Message 17 sends the holders, the shuffle order, start index 0 and the start
            // position converted to microseconds to the internal player.
            playerReq.internalPlayer.handler.obtain(17, new SetSourcesMessage(prepared, finalRe, index, startUs)).send();

            // The period-change flag is set only when the period uid changes and the previous
            // timeline was not empty.
            boolean changed = !playerReq.playbackInfo.periodId.uid.equals(finalState.periodId.uid)
                    && !playerReq.playbackInfo.timeline.isEmpty();
            playerReq.updatePlaybackInfo(finalState, 0, changed, 4,
                    playerReq.getPositionUs(finalState), -1);
        } else {
            throw new IllegalSeekException();
        }

        // Preparation comes after the sources are set, so it applies to the new item.
        playerReq.prepare();
    }

    public final void scheduleRetry(final MediaRequest mediaRequest) {
        int attempt = retryCount;
        // After three scheduled retries, the state becomes offline and no further retry is queued.
        if (attempt >= 3) {
            stateHolder.getClass();
            final OfflineStatus errState = new OfflineStatus(ErrorKind.Offline);
            stateHolder.updateState(null, errState);
            return;
        }
        this.retryCount = attempt + 1;
        // Delay doubles with each attempt: attempt 0 waits 1000 ms, attempt 1 waits 2000 ms and
        // attempt 2 waits 4000 ms, with loading state shown in between.
        int backoffMs = 1000 * (1 << attempt);
        stateHolder.getClass();
        final LoadingStatus loadingState = LoadingStatus.INSTANCE;
        stateHolder.updateState(null, loadingState);
        mainHandler.postDelayed(new RetryTask(14, this, mediaRequest), backoffMs);
    }

    public static ErrorKind classifyError(PlaybackError error) {
        // Walk the cause chain and pick the first HTTP status failure, if any.
        var chain = SequenceBuilders.generate(error, new CauseStep(21));
        var httpMatches = new FilteredIterator(new FilteredSequence(chain, true, CauseFilters.HTTP_STATUS));
        var httpMatch = (HttpStatusError) (!httpMatches.hasNext() ? null : httpMatches.next());

        // An HTTP status failure anywhere in the chain decides the result before the error code is
        // looked at: 401 or 403 gives Unauthorized, and any other status gives Offline.
        if (httpMatch != null && (httpMatch.responseCode == 401 || httpMatch.responseCode == 403)) {
            return ErrorKind.Unauthorized;
        }

        if (httpMatch != null) {
            return ErrorKind.Offline;
        }

        // Without an HTTP failure, the top-level code decides. For example, 4002 and 3001 give
        // Decoder and 2005 gives Offline, and a code in no listed set gives Unknown.
        int code = error.errorCode;
        if (networkErrorCodes.contains(code)) {
            return ErrorKind.Network;
        }
        if ((code >= 4000 && code < 5000) || decoderErrorCodes.contains(code)) {
            return ErrorKind.Decoder;
        }
        if (code == 2005) {
            return ErrorKind.Offline;
        }
        return ErrorKind.Unknown;
    }
}
