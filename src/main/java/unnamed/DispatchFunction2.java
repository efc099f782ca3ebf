/*
 * Packs 28 numbered callbacks and one default into a single class. The constructor fixes a caseId
 * and two captured objects. invoke then picks a branch by caseId, casts first, second and its
 * argument to the types that branch expects, and runs it. The branches cover removal from queues
 * and handler lists when work ends, focus tracking, drawing content with paths, outlines and
 * overlays, and registering listeners that return a dispose callback. Others handle lazy-layout
 * measurement, building a content record from a DTO, and resolving a typeface from a font list
 * through a cache. Most branches return Unit.INSTANCE; the rest return a built value or a dispose
 * object.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Each instance is one fixed callback: the branch invoke runs is chosen once, at construction, and
 * cannot change because all three fields are final.
 */
public final class DispatchFunction2 implements UnaryCallback {

    /**
     * Selects the branch of invoke: 0 to 27 pick a numbered case, and any other value, negative
     * ones included, falls to the default branch.
     */
    public final int caseId;

    /**
     * Captured inputs whose runtime types depend on caseId; each branch casts them, so a mismatch
     * with caseId throws ClassCastException when invoke runs, not at construction.
     */
    public final Object first, second;

    /**
     * No checks are made here; pairing caseId with matching first and second objects is left to
     * whoever constructs the instance.
     */
    public DispatchFunction2(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1) {
        // p1 is cast per branch as well; branches 19 and 23 unbox it, so a null argument there
        // throws NullPointerException.
        switch (caseId){
            case 0: {
                // Removes the producer from the queue when it finishes; the cause is not read, so
                // normal completion and failure are handled the same way.
                CompletionQueue queue = (CompletionQueue) first;
                QueuedProducer producer = (QueuedProducer) second;
                Throwable cause = (Throwable) p1;
                queue.remove(producer);
                return Unit.INSTANCE;
            }
            case 1: {
                Action imeNotifier = (Action) first;
                MutableStateHolder isInputStarted = (MutableStateHolder) second;
                FocusStateValue state = (FocusStateValue) p1;
                // Notifies only on a true-to-inactive change: with the stored flag true and the
                // new state inactive the notifier runs once, then the flag is stored false, so a
                // second inactive state does not notify again. The held value must be a non-null
                // Boolean for the cast and unboxing.
                if (((Boolean) isInputStarted.getValue()) && !state.isActive()) {
                    imeNotifier.invoke();
                }
                // Stored after the check, so the comparison above sees the previous focus state
                // rather than the new one.
                isInputStarted.setValue(state.isActive());
                return Unit.INSTANCE;
            }
            case 2: {
                ReplyTarget target = (ReplyTarget) first;
                ReplyCallback reply = (ReplyCallback) second;
                TaskScope scope = (TaskScope) p1;
                // The scope argument is not read; the handle pairs the target with the reply
                // callback wrapped under tag 0.
                return new ReplyHandle(target, new ReplyWrapper(0, reply));
            }
            case 3: {
                PopupLayout popup = (PopupLayout) first;
                PositionProvider positionProvider = (PositionProvider) second;
                EffectScope effectScope = (EffectScope) p1;
                // The provider is set before updatePosition so the recomputed position uses the
                // new provider; a new tag-0 DisposeAction is returned on each call.
                popup.setPositionProvider(positionProvider);
                popup.updatePosition();
                return new DisposeAction(0);
            }
            case 4: {
                NodeOwner owner = (NodeOwner) first;
                ModifierChain outer = (ModifierChain) second;
                // The incoming chain comes first and outer is appended after it; calling then on
                // outer instead would change the order of the combined chain.
                owner.applyModifier(((ModifierChain) p1).then(outer));
                return Unit.INSTANCE;
            }
            case 5: {
                PendingRequestOwner requestOwner = (PendingRequestOwner) first;
                ResultRegistry registry = (ResultRegistry) second;
                ResultEvent event = (ResultEvent) p1;
                Unit response = Unit.INSTANCE;
                // Cancels and clears any pending job, then completes and clears the awaiter with
                // Unit. Because both fields are cleared, a second event finds nulls and only
                // returns Unit. The event itself is not read.
                CancellableJob pendingJob = requestOwner.pendingJob;
                if (pendingJob != null) {
                    pendingJob.cancel();
                }
                requestOwner.pendingJob = null;
                ResultAwaiter awaiter = registry.awaiter;
                if (awaiter != null) {
                    awaiter.complete(response);
                }
                registry.awaiter = null;
                return response;
            }
            case 6: {
                HandlerRegistration registration = (HandlerRegistration) first;
                ContentContext contentContext = (ContentContext) second;
                EffectScope effectScope = (EffectScope) p1;
                TaggedHolder holder = registration.directHolder;
                // A direct holder takes priority; the holder source is only consulted when
                // directHolder is null.
                if (holder != null) {
                    TaggedHolder.addHandler(holder, contentContext.handler);
                } else {
                    HolderSource holderSource = registration.holderSource;
                    // With neither a direct holder nor a source, an illegal state is reported with
                    // the message Unreachable, and if that call returns, null is returned instead
                    // of a dispose callback.
                    if (holderSource == null) {
                        ErrorLogger.illegalState("Unreachable");
                        return null;
                    }
                    HandlerScope handlerScope = contentContext.handlerScope;
                    ScopedHandler scopedHandler = new ScopedHandler(null, handlerScope);
                    ScopedEntry entry = new ScopedEntry(handlerScope, scopedHandler);
                    // The entry is added to handlerScope.entries before the holder receives it, so
                    // the scope already lists the entry by the time the holder registers it.
                    handlerScope.entries.add(entry);
                    TaggedHolder.addHandler(holderSource.getHolder(), entry);
                }
                // Both paths return the same tag-0 dispose callback, carrying the registration and
                // the content context.
                return new DisposeCallback(0, registration, contentContext);
            }
            case 7: {
                // Builds an AttachmentMetadata from a DTO record; a raw id, when present, is kept
                // both as serverId and as the local part of id.
                String editionId = (String) first;
                ContentType kind = (ContentType) second;
                ContentItemDto record = (ContentItemDto) p1;
                String url = record.url;
                String serverId = ValueText.asString(record.id);
                String localId;
                // Without a raw id, the id is derived from name and url. The "\0" separator
                // keeps name "ab" with url "c" apart from "a" with "bc". Masking with
                // 0xffffffffL makes the hash unsigned, so -1 becomes 4294967295 and formats as
                // "ffffffff".
                if (serverId == null) {
                    // Fallback id: unsigned hex of the name/url hash
                    int hashCode = (record.name + "\0" + url).hashCode();
                    Radix.check(16);
                    localId = UnsignedText.format(16, hashCode & 0xffffffffL);
                } else {
                    localId = serverId;
                }
                // The final id is editionId, a colon, then the local id: edition e1 with server id
                // 42 gives e1:42, and without a server id the local part is the hex hash.
                String id = StringConcat.concat(editionId, ":", localId);
                String name = record.name;
                String logo = record.logo;
                // A blank logo is passed on as null, and so is a blank url below.
                String logoOrNull = !StringUtils.isBlank(logo) ? logo : null;
                List categories = ListConversion.toList(record.category);
                String urlOrNull = !StringUtils.isBlank(url) ? url : null;
                String rating = ValueText.asString(record.rating);
                // A rating of "0" is treated like a missing rating and becomes null.
                String ratingOrNull = rating != null && !rating.equals("0") ? rating : null;
                String plot = ValueText.asString(record.plot);
                String genre = ValueText.asString(record.genre);
                String releaseDate = ValueText.asString(record.releaseDate);
                String added = ValueText.asString(record.added);
                // A missing added value skips parsing and stays null; otherwise the text goes
                // through NumberParsing.toLongOrNull.
                Long addedValue = added != null ? NumberParsing.toLongOrNull(added) : null;
                // Plot, genre and release date are passed on as text without the blank checks
                // applied to logo and url.
                return new AttachmentMetadata(
                        id,
                        serverId,
                        kind,
                        name,
                        logoOrNull,
                        categories,
                        urlOrNull,
                        ratingOrNull,
                        plot,
                        genre,
                        releaseDate,
                        addedValue
                );
            }
            case 8: {
                // Launches the work in scope and returns at once, handing the focus state to the
                // coroutine body, so this callback does not wait for the selection work to finish.
                TaskScope scope = (TaskScope) first;
                SelectionController selectionController = (SelectionController) second;
                FocusStateValue state = (FocusStateValue) p1;
                BuildersKt.launch(scope, null, new SuspendLambdaBody(state, selectionController, null, 8), 3);
                return Unit.INSTANCE;
            }
            case 9: {
                ShapeOutline outline = (ShapeOutline) first;
                OutlineStyle outlineStyle = (OutlineStyle) second;
                // Reads drawStyle from the captured OutlineStyle at draw time, so a change to that
                // field on the same object is used on the next draw.
                ContentDrawer.drawOutline((ContentDrawer) p1, outline, outlineStyle.drawStyle);
                return Unit.INSTANCE;
            }
            case 10: {
                ShapePath path = (ShapePath) first;
                PaintBrush brush = (PaintBrush) second;
                CanvasScope canvas = (CanvasScope) p1;
                // Content is drawn first so the path lands on top of it.
                canvas.drawContent();
                DrawOps.drawPath(
                        canvas, path, brush, 0.0f, null, 60
                );
                return Unit.INSTANCE;
            }
            case 11: {
                PathOwner pathOwner = (PathOwner) first;
                PaintBrush brush = (PaintBrush) second;
                CanvasScope canvas = (CanvasScope) p1;
                canvas.drawContent();
                // Reads pathOwner.path on every draw, unlike case 10, which draws the path
                // captured at construction.
                DrawOps.drawPath(
                        canvas, pathOwner.path, brush, 0.0f, null, 60
                );
                return Unit.INSTANCE;
            }
            case 12: {
                CancelContext cancelContext = (CancelContext) first;
                FailureHandler onFailure = (FailureHandler) second;
                Throwable cause = (Throwable) p1;
                // Unregisters the failure handler once the work ends, whatever the cause, so the
                // context's handler list no longer holds it.
                cancelContext.handlers.remove(onFailure);
                return Unit.INSTANCE;
            }
            case 13: {
                HighlightState highlight = (HighlightState) first;
                PaintBrush brush = (PaintBrush) second;
                CanvasScope canvas = (CanvasScope) p1;
                canvas.drawContent();
                // The overlay rect is drawn over the content only while pressed or focused is
                // true; both states must hold non-null Booleans.
                if (((Boolean) highlight.pressed.getValue()) || ((Boolean) highlight.focused.getValue())) {
                    DrawOps.drawRect(
                            canvas, brush, 0L, 0L, 0.0f, null, 126
                    );
                }
                return Unit.INSTANCE;
            }
            case 14: {
                CompletionQueue queue = (CompletionQueue) first;
                QueuedTask job = (QueuedTask) second;
                Throwable cause = (Throwable) p1;
                // Same as case 0 for a task: removed from the queue on completion, and the cause
                // is not read.
                queue.remove(job);
                return Unit.INSTANCE;
            }
            case 15: {
                // Resolves a typeface for request. A font-list source goes through weight and
                // style matching and a cache; any other source falls through to the platform
                // typefaces further down. onAsyncLoad is only passed on when an async load is
                // started.
                FontFamilyLoader host = (FontFamilyLoader) first;
                FontRequestSpec request = (FontRequestSpec) second;
                UnaryCallback onAsyncLoad = (UnaryCallback) p1;
                AsyncFontCoordinator loader = host.loader;
                PlatformContext platformContext = host.platformContext;
                FallbackProvider fallbackProvider = host.fallbackProvider;
                FontSource source = request.fontSource;
                Object result;
                // Only a FontListSource is matched against its fonts; for other sources result
                // stays null and the platform path after the matching handles them.
                if (!(source instanceof FontListSource)) {
                    result = null;
                } else {
                    List fonts = ((FontListSource) source).fonts;
                    WeightValue weight = request.weight;
                    int style = request.style;
                    // Exact pass: keeps fonts whose weight and style both equal the request.
                    ArrayList matches = new ArrayList<>(fonts.size());
                    int size = fonts.size();
                    for (int i = 0; i < size; i++) {
                        Object item = fonts.get(i);
                        if (Strings.objectsEqual(((FontResource) item).weight, weight) && ((FontResource) item).style.value == style) {
                            matches.add(item);
                        }
                    }
                    // With no exact match, the fallback search depends on how the requested weight
                    // compares with MIDDLE_LOW and MIDDLE_HIGH.
                    if (matches.isEmpty()) {
                        // The fonts of the requested style are searched by weight; with none of
                        // that style, fonts keeps every entry.
                        ArrayList styleMatches = new ArrayList<>(fonts.size());
                        int styleSize = fonts.size();
                        for (int i = 0; i < styleSize; i++) {
                            Object item = fonts.get(i);
                            if (((FontResource) item).style.value == style) {
                                styleMatches.add(item);
                            }
                        }
                        if (!styleMatches.isEmpty()) {
                            fonts = styleMatches;
                        }
                        // lowOrder and requested are computed once and reused by all three weight
                        // searches below.
                        int lowOrder = weight.compareWeight(WeightValue.MIDDLE_LOW);
                        int requested = weight.value;
                        if (lowOrder < 0) {
                            // Light request: prefer the closest weight below, else the closest above
                            int count = fonts.size();
                            WeightValue below = null;
                            WeightValue above = null;
                            // Each pass tracks the greatest weight below the request and the
                            // smallest above it, and stops early on an equal weight. With fonts at
                            // 100, 200 and 500 and a request of 300, below ends at 200 and above
                            // at 500, so this branch picks 200.
                            for (int i = 0; i < count; i++) {
                                WeightValue candidate = ((FontResource) fonts.get(i)).weight;
                                int value = candidate.value;
                                if (Strings.compareInts(value, requested) < 0) {
                                    if (below == null || Strings.compareInts(value, below.value) > 0) {
                                        below = candidate;
                                    }
                                } else {
                                    if (Strings.compareInts(value, requested) <= 0) {
                                        below = candidate;
                                        above = below;
                                        break;
                                    }
                                    if (above == null || Strings.compareInts(value, above.value) < 0) {
                                        above = candidate;
                                    }
                                }
                            }
                            // If nothing is lighter, the closest heavier weight is used; with both
                            // null, no font matches and the list stays empty.
                            if (below == null) {
                                below = above;
                            }
                            matches = new ArrayList<>(fonts.size());
                            int matchSize = fonts.size();
                            for (int i = 0; i < matchSize; i++) {
                                Object item = fonts.get(i);
                                if (Strings.objectsEqual(((FontResource) item).weight, below)) {
                                    matches.add(item);
                                }
                            }
                        } else {
                            // upper is also used as the ceiling of the middle-range search further
                            // down.
                            WeightValue upper = WeightValue.MIDDLE_HIGH;
                            if (weight.compareWeight(upper) > 0) {
                                // Heavy request: prefer the closest weight above, else the closest below
                                int count = fonts.size();
                                WeightValue below = null;
                                WeightValue above = null;
                                for (int i = 0; i < count; i++) {
                                    WeightValue candidate = ((FontResource) fonts.get(i)).weight;
                                    int value = candidate.value;
                                    if (Strings.compareInts(value, requested) < 0) {
                                        if (below == null || Strings.compareInts(value, below.value) > 0) {
                                            below = candidate;
                                        }
                                    } else {
                                        if (Strings.compareInts(value, requested) <= 0) {
                                            below = candidate;
                                            above = below;
                                            break;
                                        }
                                        if (above == null || Strings.compareInts(value, above.value) < 0) {
                                            above = candidate;
                                        }
                                    }
                                }
                                // The closest heavier weight wins whenever one exists: with fonts
                                // at 600 and 900 and a request of 800, 900 is picked; with only
                                // 600 present, 600 is picked.
                                if (above != null) {
                                    below = above;
                                }
                                matches = new ArrayList<>(fonts.size());
                                int matchSize = fonts.size();
                                for (int i = 0; i < matchSize; i++) {
                                    Object item = fonts.get(i);
                                    if (Strings.objectsEqual(((FontResource) item).weight, below)) {
                                        matches.add(item);
                                    }
                                }
                            } else {
                                // Middle request: search up to the upper bound first
                                int count = fonts.size();
                                WeightValue below = null;
                                WeightValue above = null;
                                for (int i = 0; i < count; i++) {
                                    WeightValue candidate = ((FontResource) fonts.get(i)).weight;
                                    // Fonts heavier than upper are skipped in this pass, so a
                                    // middle request first takes the closest weight at or above it
                                    // up to upper, and otherwise the closest below.
                                    if (Strings.compareInts(candidate.value, upper.value) <= 0) {
                                        int value = candidate.value;
                                        if (Strings.compareInts(value, requested) < 0) {
                                            if (below == null || Strings.compareInts(value, below.value) > 0) {
                                                below = candidate;
                                            }
                                        } else {
                                            if (Strings.compareInts(value, requested) <= 0) {
                                                below = candidate;
                                                above = below;
                                                break;
                                            }
                                            if (above == null || Strings.compareInts(value, above.value) < 0) {
                                                above = candidate;
                                            }
                                        }
                                    }
                                }
                                if (above != null) {
                                    below = above;
                                }
                                matches = new ArrayList<>(fonts.size());
                                int matchSize = fonts.size();
                                for (int i = 0; i < matchSize; i++) {
                                    Object item = fonts.get(i);
                                    if (Strings.objectsEqual(((FontResource) item).weight, below)) {
                                        matches.add(item);
                                    }
                                }
                                // The list can only be empty here when no font weighs at most
                                // upper, because any such font sets below or above in the pass
                                // above.
                                if (matches.isEmpty()) {
                                    // Nothing at or below the upper bound: search from it upwards
                                    WeightValue floor = WeightValue.MIDDLE_HIGH;
                                    int floorCount = fonts.size();
                                    WeightValue floorBelow = null;
                                    WeightValue floorAbove = null;
                                    for (int i = 0; i < floorCount; i++) {
                                        WeightValue candidate = ((FontResource) fonts.get(i)).weight;
                                        if (floor == null || Strings.compareInts(candidate.value, floor.value) >= 0) {
                                            int value = candidate.value;
                                            if (Strings.compareInts(value, requested) < 0) {
                                                if (floorBelow == null || Strings.compareInts(value, floorBelow.value) > 0) {
                                                    floorBelow = candidate;
                                                }
                                            } else {
                                                if (Strings.compareInts(value, requested) <= 0) {
                                                    floorBelow = candidate;
                                                    floorAbove = floorBelow;
                                                    break;
                                                }
                                                if (floorAbove == null || Strings.compareInts(value, floorAbove.value) < 0) {
                                                    floorAbove = candidate;
                                                }
                                            }
                                        }
                                    }
                                    // As in the other passes, the closest weight at or above the
                                    // request wins, else the closest below; every font considered
                                    // here weighs at least MIDDLE_HIGH.
                                    if (floorAbove != null) {
                                        floorBelow = floorAbove;
                                    }
                                    matches = new ArrayList<>(fonts.size());
                                    int floorMatchSize = fonts.size();
                                    for (int i = 0; i < floorMatchSize; i++) {
                                        Object item = fonts.get(i);
                                        if (Strings.objectsEqual(((FontResource) item).weight, floorBelow)) {
                                            matches.add(item);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    LoadedTypefaceCache cache = loader.cache;
                    ValuePair pair;
                    // Only the first match is used, so when several fonts share the chosen weight
                    // and style, list order decides.
                    if (matches.size() > 0) {
                        FontResource font = (FontResource) matches.get(0);
                        CacheLock lock = (CacheLock) cache.lock;
                        Object typeface;
                        lookup: {
                            // The strong cache is checked before the soft one, and a hit on either
                            // ends the lookup; a soft-cache hit may carry a null typeface recorded
                            // by an earlier load.
                            synchronized (lock) {
                                CacheKey key = new CacheKey(font);
                                CacheEntry entry = (CacheEntry) ((StrongCache) cache.strongCache).get(key);
                                if (entry == null) {
                                    entry = (CacheEntry) ((SoftCache) cache.softCache).get(key);
                                }
                                if (entry != null) {
                                    typeface = entry.typeface;
                                    break lookup;
                                }
                            }
                            // The lock is released while loading, so two callers missing on the
                            // same font can both load it; the later put replaces the earlier
                            // entry.
                            try {
                                Context context = platformContext.context;
                                if (font instanceof FontResource) {
                                    Typeface loaded = ResourceFonts.load(font, context);
                                    FontStyleValue fontStyle = font.style;
                                    // From API 26 the font entry's style is applied to the loaded
                                    // typeface; on older versions the loaded typeface is used as
                                    // is.
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        typeface = TypefaceStyles.apply(loaded, fontStyle, context);
                                    } else {
                                        typeface = loaded;
                                    }
                                } else {
                                    typeface = null;
                                }
                            } catch (Exception e) {
                                typeface = fallbackProvider.resolve(request);
                            }
                            CacheKey key = new CacheKey(font);
                            synchronized ((CacheLock) cache.lock) {
                                // A null result is recorded in the soft cache and a non-null one
                                // in the strong cache, so either outcome hits on the next lookup
                                // for this font.
                                if (typeface == null) {
                                    ((SoftCache) cache.softCache).put(key, new CacheEntry(null));
                                } else {
                                    ((StrongCache) cache.strongCache).put(key, new CacheEntry(typeface));
                                }
                            }
                        }
                        // A null typeface, whether cached or freshly loaded, is replaced by the
                        // fallback before variation settings, weight and style are applied.
                        Object resolved = typeface == null ? fallbackProvider.resolve(request) : typeface;
                        Object adjusted = TypefaceVariations.applyVariations(
                                request.variationSettings, resolved, font, request.weight, request.style);
                        pair = new ValuePair(null, adjusted);
                    } else {
                        // With no matching font at all, the fallback provider's typeface is used
                        // without variations.
                        Object resolved = fallbackProvider.resolve(request);
                        pair = new ValuePair(null, resolved);
                    }
                    List pending = (List) pair.first;
                    Object immediate = pair.second;
                    // A null pending list means the typeface is ready and is wrapped as resolved
                    // at once; otherwise an AsyncFontLoad is launched on loader.scope and a
                    // PendingTypeface wrapping it is returned.
                    if (pending == null) {
                        result = new ResolvedTypeface(immediate, true);
                    } else {
                        AsyncFontLoad asyncLoad = new AsyncFontLoad(pending, immediate, request, loader.cache, onAsyncLoad, platformContext);
                        BuildersKt.launch(loader.scope, null, new AsyncLoadTask(asyncLoad, null, 2), 1);
                        result = new PendingTypeface(asyncLoad);
                    }
                }
                // Sources that are not font lists arrive here. A null or default family gets the
                // default system typeface and a named family gets the named one; any other family
                // yields no platform result.
                if (result == null) {
                    SystemTypefaces systemTypefaces = (SystemTypefaces) host.resolverHolder.value;
                    FontSource family = request.fontSource;
                    int requestStyle = request.style;
                    WeightValue requestWeight = request.weight;
                    ResolvedTypeface platformResult;
                    platform: {
                        Typeface typeface;
                        if (family != null && !(family instanceof DefaultFontSource)) {
                            if (!(family instanceof NamedFontSource)) {
                                platformResult = null;
                                break platform;
                            }
                            typeface = systemTypefaces.createNamed((NamedFontSource) family, requestWeight, requestStyle);
                        } else {
                            typeface = systemTypefaces.createDefault(requestWeight, requestStyle);
                        }
                        platformResult = new ResolvedTypeface(typeface, true);
                    }
                    if (platformResult != null) {
                        result = platformResult;
                    } else {
                        // For an unsupported family an illegal state is reported, and null is
                        // returned if that call returns.
                        ErrorLogger.illegalState("Could not load font");
                        result = null;
                    }
                }
                return result;
            }
            case 16: {
                PromptController controller = (PromptController) first;
                PromptRunnable promptRunnable = (PromptRunnable) second;
                Throwable cause = (Throwable) p1;
                // Takes the prompt runnable off the callback host when the work ends, for any
                // cause, so it is no longer queued there.
                controller.callbackHost.removeCallbacks(promptRunnable);
                return Unit.INSTANCE;
            }
            case 17: {
                ListenerSet registry = (ListenerSet) first;
                RegisteredListener listener = (RegisteredListener) second;
                EffectScope effectScope = (EffectScope) p1;
                // Adds the listener and marks the set active, then returns a tag-1 dispose
                // callback carrying the set and the listener. Active is set true on every call and
                // is not reset here.
                registry.listeners.add(listener);
                registry.active.setValue(Boolean.TRUE);
                return new DisposeCallback(1, registry, listener);
            }
            case 18: {
                LineMeasurements measurements = (LineMeasurements) first;
                LazyMeasureContext measureContext = (LazyMeasureContext) second;
                // For the line numbered p1, builds one pair per item holding its global index and
                // its constraints. Offsets accumulate spans: a block starting at index 4 with
                // spans 1 and 2 yields (4, offset 0 span 1) and (5, offset 1 span 2).
                LineBlock block = measurements.blockAt((Integer) p1);
                int index = block.firstIndex;
                List items = block.items;
                ArrayList positions = new ArrayList<>(items.size());
                int size = items.size();
                int offset = 0;
                for (int i = 0; i < size; i++) {
                    int span = (int) ((ItemSpan) items.get(i)).span;
                    Integer boxedIndex = index;
                    long packed = measureContext.constraintsFor(offset, span);
                    PackedConstraints constraints = new PackedConstraints(packed);
                    positions.add(new ValuePair(boxedIndex, constraints));
                    index++;
                    offset += span;
                }
                return positions;
            }
            case 19: {
                LazyMeasureContext measureContext = (LazyMeasureContext) first;
                ItemProvider itemProvider = (ItemProvider) second;
                int index = (Integer) p1;
                LineMeasurements measurements = measureContext.measurements;
                int lineCount = measurements.lineCount;
                int span = measurements.spanOf(index);
                // Measures the item at index p1 with offset 0 and the span reported for it,
                // passing index, 0 and span along with the provider's slot key.
                return itemProvider.createItem(measureContext.constraintsFor(0, span), index, 0, span, itemProvider.slotKey);
            }
            case 20: {
                ProviderScope providerScope = (ProviderScope) first;
                Object key = second;
                EffectScope effectScope = (EffectScope) p1;
                // Records the key as active and returns a tag-2 dispose callback carrying the
                // scope and the key.
                providerScope.activeKeys.add(key);
                return new DisposeCallback(2, providerScope, key);
            }
            case 21: {
                ProviderRoot root = (ProviderRoot) first;
                CompositionRef composition = (CompositionRef) second;
                Map allScopedProviders = (Map) p1;
                // Each call builds a new ProviderScope from the root, the map passed in and the
                // captured composition.
                return new ProviderScope(root, allScopedProviders, composition);
            }
            case 22: {
                Descriptor keyDescriptor = (Descriptor) first;
                Descriptor valueDescriptor = (Descriptor) second;
                DescriptionBuilder builder = (DescriptionBuilder) p1;
                // Key is added before value, so the description lists them in that order.
                DescriptionBuilder.add(builder, "key", keyDescriptor.describe());
                DescriptionBuilder.add(builder, "value", valueDescriptor.describe());
                return Unit.INSTANCE;
            }
            case 23: {
                ParentalControls host = (ParentalControls) first;
                LiveChannel item = (LiveChannel) second;
                boolean visible = (Boolean) p1;
                // A visible value of true unlocks the channel; false locks it and then calls
                // relock. The argument must be a non-null Boolean.
                host.setChannelLocked(item.id, !visible);
                if (!visible) {
                    host.relock();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                ParentalControls host = (ParentalControls) first;
                MutableStateHolder recomposeTrigger = (MutableStateHolder) second;
                String value = (String) p1;
                // The result of verifyPin is returned boxed. A true result also sets the trigger
                // to false, while a false result leaves the trigger unchanged.
                boolean hidden = host.verifyPin(value);
                if (hidden) {
                    recomposeTrigger.setValue(Boolean.FALSE);
                }
                return hidden;
            }
            case 25: {
                String title = (String) first;
                Action focusHandler = (Action) second;
                SemanticsReceiver receiver = (SemanticsReceiver) p1;
                PropertyRef[] properties = SemanticsProps.properties;
                SemanticsKey fractionKey = SemanticsKeys.fractionKey;
                PropertyRef property = SemanticsProps.properties[11];
                Float fraction = 1.0f;
                // Sets the fraction to 1.0 and the description to title, then adds a click action
                // whose label is null and which wraps focusHandler under FocusAction tag 1.
                receiver.set(fractionKey, fraction);
                SemanticsProps.setDescription(receiver, title);
                FocusAction action = new FocusAction(focusHandler, 1);
                receiver.set(SemanticsActions.clickAction, new LabeledAction(null, action));
                return Unit.INSTANCE;
            }
            case 26: {
                ScrollContainer container = (ScrollContainer) first;
                FloatSource scaleSource = (FloatSource) second;
                LayerScope layer = (LayerScope) p1;
                float offset = container.layoutState.scrollOffset.current();
                // Height is the low 32 bits of the packed size
                float height = Float.intBitsToFloat((int) (layer.size & 0xffffffffL));
                // The transform is skipped when offset or height is NaN or height is 0, which
                // keeps the division below finite.
                if (!Float.isNaN(offset) && !Float.isNaN(height) && height != 0.0f) {
                    float scale = ((Number) scaleSource.value()).floatValue();
                    layer.setScaleX(LayerScale.scaleX(layer, scale));
                    layer.setScaleY(LayerScale.scaleY(layer, scale));
                    // The origin is centred horizontally and set at (offset + height) / height
                    // vertically: offset 50 and height 200 give 1.25. Scale is read from
                    // scaleSource on every call.
                    layer.setTransformOrigin(OriginPacker.pack(0.5f, (offset + height) / height));
                }
                return Unit.INSTANCE;
            }
            case 27: {
                ResultCollector collector = (ResultCollector) first;
                ResultTag tag = (ResultTag) second;
                // Appends the argument paired with the captured tag, so results accumulate in call
                // order.
                collector.results.add(new TaggedResult(p1, tag));
                return Unit.INSTANCE;
            }
            default: {
                InsetIndicator indicator = (InsetIndicator) first;
                ShapeOutline outline = (ShapeOutline) second;
                ContentDrawer drawer = (ContentDrawer) p1;
                // Any caseId outside 0 to 27 lands here. Open and closed states draw through
                // different helpers at the indicator's x and y, both converted with toPx.
                boolean isOpen = indicator.open;
                float x = indicator.x;
                if (isOpen) {
                    ContentDrawer.drawOpen(drawer, outline, drawer.toPx(x), drawer.toPx(indicator.y));
                } else {
                    ContentDrawer.drawClosed(drawer, outline, drawer.toPx(x), drawer.toPx(indicator.y));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
