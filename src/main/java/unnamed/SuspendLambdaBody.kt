/*
 * Runs many unrelated suspend blocks from one continuation class, and resumeIndex picks the block.
 * Each block is a state machine over label, which records the suspension point it last reached.
 * payload holds the value the block was created with, and some blocks overwrite it to keep a local
 * alive across a suspension. capture holds the object bound at construction. invoke calls create
 * to get a fresh instance tied to the caller's completion and runs invokeSuspend with Unit, and
 * every later resumption re-enters invokeSuspend with the awaited call's result. A label outside a
 * block's known range ends in the resume-before-invoke state error.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import okhttp3.ResponseBody

// One class for several suspend blocks; resumeIndex selects which block this instance runs.
class SuspendLambdaBody(val capture: Any?, completion: Continuation?, val resumeIndex: Int) : CoroutineImpl(2, completion), SuspendBlock {
    /**
     * create uses this constructor when the new instance should keep the creating instance's
     * payload rather than the invoke argument. Property initializers run in the primary
     * constructor first, so this assignment is not overwritten by the null initializer of payload.
     */
    constructor(initialPayload: Any?, captured: Any?, completion: Continuation?, resumeIndex: Int) : this(captured, completion, resumeIndex) {
        this.payload = initialPayload
    }
    /**
     * The block's input value. Several blocks reassign it just before suspending, to a scope, job,
     * response or state holder, so the resumed call can read it back with a cast.
     */
    var payload: Any? = null
    /**
     * 0 means the first run. Each block sets it just before a suspending call, so the next
     * invokeSuspend knows which result it is receiving.
     */
    var label: Int = 0

    /**
     * Block 25 receives a StepInput from task.target through runStep and hands it to
     * task.dispatchStep with 6dp and 1dp converted to pixels. It repeats while the scope's context
     * stays active. Label 1 means it resumed with a received input, and label 2 means it resumed
     * after a dispatch. Every exit clears task.resumeState, whether by inactivity or by an
     * exception.
     */
    private fun runLoop(result: Any?): Any? {
        var value = result
        val task = capture as MouseWheelScrollingLogic
        val state = label
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val scope: CoroutineScope
        // On the first run a failed result is rethrown before the try. For labels 1 and 2 the
        // check happens inside the try, so a failure still clears resumeState.
        if (state == 0) {
            ResultUtils.throwOnFailure(value)
            scope = payload as CoroutineScope
        } else if (state == 1 || state == 2) {
            scope = payload as CoroutineScope
        } else {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        try {
            if (state != 0) ResultUtils.throwOnFailure(value)
            // Label 1 already holds the next input in value, so it goes straight to the loop.
            // Labels 0 and 2 first check for cancellation and fetch an input.
            if (state != 1) {
                if (!ContextUtils.isActiveContext(scope.coroutineContext())) {
                    task.resumeState = null
                    return Unit
                }
                val channel = task.target
                payload = scope
                label = 1
                val received = channel.runStep(this)
                if (received === suspended) return suspended
                value = received
            }
            while (true) {
                val input = value as StepInput
                val large = task.density.dpToPx(6.0f)
                val small = task.density.dpToPx(1.0f)
                val scheduler = task.stepScheduler
                payload = scope
                label = 2
                // The value dispatchStep returns is not used; only whether it suspended matters.
                if (task.dispatchStep(scheduler, input, large, small, this) === suspended) return suspended
                if (!ContextUtils.isActiveContext(scope.coroutineContext())) {
                    task.resumeState = null
                    return Unit
                }
                val channel = task.target
                payload = scope
                label = 1
                val received = channel.runStep(this)
                if (received === suspended) return suspended
                value = received
            }
        } catch (e: Throwable) {
            task.resumeState = null
            throw e
        }
    }

    /**
     * Block 27 passes the captured block to the payload scheduler's notifyListeners with UserInput
     * priority, and finishes with Unit once that call completes.
     */
    private fun requestUserInput(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val scheduler = (payload as ChannelHolder).scheduler
                val block = capture as SuspendBlock
                label = 1
                val outcome = scheduler.notifyListeners(InputPriority.UserInput, block, this)
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (outcome === suspended) return suspended
            }
            1 -> ResultUtils.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    /**
     * Block 28 launches a job in the payload scope, then waits on runStep of the captured
     * StepChannel and returns what it received. The job is cancelled on every path: when runStep
     * throws, when the resumption carries a failure, and after a normal result. This keeps the job
     * running only while the wait is pending.
     */
    private fun launchAndAwait(result: Any?): Any? {
        var value = result
        val job: LaunchedJob
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                job = BuildersKt.launch(payload as CoroutineScope, null, LaunchLambdas(2, null), 3)
                var received: Any? = null
                try {
                    val channel = capture as StepChannel
                    // The job replaces the scope in payload so that the label 1 resumption can
                    // reach it to cancel it.
                    payload = job
                    label = 1
                    received = channel.runStep(this)
                } catch (e: Throwable) {
                    // A synchronous throw from runStep cancels the launched job before
                    // propagating.
                    job.cancel(null)
                    throw e
                }
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (received === suspended) return suspended
                value = received
            }
            1 -> {
                job = payload as LaunchedJob
                try {
                    ResultUtils.throwOnFailure(result)
                } catch (e: Throwable) {
                    // A failed resumption also cancels the job first.
                    job.cancel(null)
                    throw e
                }
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Normal completion cancels the job too, and the received value becomes the block's
        // result.
        job.cancel(null)
        return value
    }

    /**
     * Each call builds a new instance through create, so the receiver works only as a factory and
     * its own label is untouched. For blocks 3, 14, 21 and 24 the value that invokeSuspend returns
     * is discarded and the caller always sees the suspension marker.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val body = create(completion as Continuation, value) as SuspendLambdaBody
        return when (resumeIndex) {
            // these blocks never complete normally
            3, 14, 21, 24 -> {
                body.invokeSuspend(Unit)
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
            else -> body.invokeSuspend(Unit)
        }
    }

    /**
     * For the listed indices the invoke argument becomes the new payload. Block 23 drops the
     * argument and starts with a null payload. All other indices copy this instance's payload and
     * ignore the argument. For example, block 5 keeps the LoginForm already held here, while block
     * 4 takes its scope from the argument.
     */
    override fun create(completion: Continuation, value: Any?): Continuation {
        return when (resumeIndex) {
            3, 4, 7, 13, 15, 18, 25, 26, 28 -> {
                val body = SuspendLambdaBody(capture, completion, resumeIndex)
                body.payload = value
                body
            }
            23 -> SuspendLambdaBody(capture, completion, 23)
            else -> SuspendLambdaBody(payload, capture, completion, resumeIndex)
        }
    }

    /**
     * Dispatches on resumeIndex. Inside each block, a failed result is rethrown through
     * throwOnFailure before it is used.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (resumeIndex) {
            // Emits the captured enter interaction into the payload sink and finishes with Unit
            // once the emit completes.
            0 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val sink = payload as InteractionSink
                        val interaction = capture as EnterInteraction
                        label = 1
                        if (sink.emit(interaction, this) === suspended) return suspended
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Same pattern as block 0, emitting the captured exit interaction.
            1 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val sink = payload as InteractionSink
                        val interaction = capture as ExitInteraction
                        label = 1
                        if (sink.emit(interaction, this) === suspended) return suspended
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Waits for one frame from the context's frame clock, then collects the payload's
            // state flow into the captured consumer. A null flow finishes at once with Unit.
            2 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val frame = FrameLambdas(9)
                        label = 1
                        if (FrameClocks.of(context).awaitFrame(FrameCallbacks(frame, 1), this) === suspended) return suspended
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    2 -> {
                        ResultUtils.throwOnFailure(result)
                        // Label 2 is the collection point, and any resumption there ends in
                        // throwNothing, so collection never completes normally.
                        Unreachable.throwNothing()
                        return null
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val state = (payload as StateFlowOwner).stateFlow() ?: return Unit
                val collector = CollectLambdas(0, capture as ValueConsumer)
                label = 2
                (state as StateStreamImpl).collectState(collector, this)
                // Suspension is reported right after collection starts, without looking at what
                // collectState returned.
                return suspended
            }
            // Registers a session and waits until cancelled. The shared counter is incremented,
            // and a SessionHandle over it becomes sessions.current. The continuation itself is not
            // resumed here, so the block ends through cancellation, which runs CancelLambdas with
            // the scope and host.
            3 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val scope = payload as SessionScope
                        val host = capture as SessionOwner
                        payload = scope
                        label = 1
                        // The continuation wraps the intercepted form of this block, so any
                        // resumption goes through the context's dispatcher.
                        val continuation = CancellableContinuation(1, ContinuationInterception.intercepted(this))
                        continuation.initCancellability()
                        val sessions = host.sessions
                        val counter = sessions.counter
                        counter.increment()
                        val handle = SessionHandle(sessions, counter)
                        sessions.current.set(handle)
                        continuation.invokeOnCancellation(CancelLambdas(0, scope, host))
                        if (continuation.getResult() === suspended) return suspended
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A resumption at label 1 lands here and throws, matching invoke's treatment of
                // block 3 as never completing.
                Unreachable.throwNothing()
                return null
            }
            // Each frame, compares the popup owner's on-screen position with the one stored in
            // locationOnScreen and repositions the popup when it moved. The loop stops when the
            // scope becomes inactive.
            4 -> {
                val scope: CoroutineScope
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        scope = payload as CoroutineScope
                    }
                    1 -> {
                        scope = payload as CoroutineScope
                        ResultUtils.throwOnFailure(result)
                        val popup = capture as PopupLayout
                        val location = popup.locationOnScreen
                        // Label 1 resumes just after a frame arrived, so the comparison that frame
                        // triggered runs here before the loop awaits the next frame.
                        if (popup.isAttachedToWindow) {
                            val oldX = location[0]
                            val oldY = location[1]
                            // getLocationOnScreen writes into the same array, so the old
                            // coordinates are copied first. For example, stored [10, 20] and a new
                            // position [10, 24] differ in y, and updatePosition is called.
                            popup.ownerView.getLocationOnScreen(location)
                            if (oldX != location[0] || oldY != location[1]) {
                                popup.updatePosition()
                            }
                        }
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (true) {
                    if (!ScopeUtils.isActive(scope)) return Unit
                    val frame = FrameLambdas(11)
                    payload = scope
                    label = 1
                    // If the context carries guardKey, throwMisuse is called before any frame is
                    // awaited.
                    if (context.get(ContextKeys.guardKey) != null) {
                        ContextGuard.throwMisuse()
                        break
                    }
                    if (FrameClocks.of(context).awaitFrame(frame, this) === suspended) return suspended
                    val popup = capture as PopupLayout
                    val location = popup.locationOnScreen
                    // A detached popup skips the comparison but keeps polling every frame.
                    if (!popup.isAttachedToWindow) continue
                    val oldX = location[0]
                    val oldY = location[1]
                    popup.ownerView.getLocationOnScreen(location)
                    if (oldX == location[0] && oldY == location[1]) continue
                    popup.updatePosition()
                }
                return null
            }
            // Block 5 adds a playlist source. Label 0 builds and sends the request, 1 holds the
            // response, 2 holds the source list fetched by block 7, and 3 means the first source
            // was stored as selected. Failed maps IOExceptions and non-success codes other than
            // 400.
            5 -> {
                val repository = capture as CatalogRepository
                val form = payload as LoginForm
                val state = label
                val failed = ConnectionStatus.Failed
                if (state < 0 || state > 3) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                var response: Any? = null
                if (state == 0) {
                    ResultUtils.throwOnFailure(result)
                    val request: AddSourceRequest
                    // A playlist form becomes an m3u_url request with its name and URL trimmed.
                    if (form is PlaylistLoginForm) {
                        request = AddSourceRequest(
                            sourceName = form.playlistName.trim(),
                            sourceType = "m3u_url",
                            m3uUrl = form.playlistUrl.trim()
                        )
                    } else {
                        // Only the two form types are accepted; anything else reaches
                        // throwUnreachable.
                        if (form !is XtreamLoginForm) {
                            ExhaustiveHelpers.throwUnreachable()
                            return null
                        }
                        val name = form.accountName.trim()
                        val server = form.serverUrl.trim().trimEnd('/')
                        request = AddSourceRequest(
                            sourceName = name,
                            sourceType = "xtream",
                            xtreamServer = if (!server.startsWith("http://", true) && !server.startsWith("https://", true)) "http://$server" else server,
                            xtreamUser = form.username.trim(),
                            xtreamPassword = form.password.trim()
                        )
                    }
                    // An IOException while sending gives Failed and skips all later steps.
                    try {
                        val api = repository.api
                        label = 1
                        response = api.addSource(request, this)
                        if (response === suspended) return suspended
                    } catch (e: IOException) {
                        return failed
                    }
                }
                try {
                    // Label 3 means setSelectedPlaylistId finished, so the add counts as Ok.
                    if (state == 3) {
                        ResultUtils.throwOnFailure(result)
                        return ConnectionStatus.Ok
                    }
                    val sources: Any?
                    if (state == 2) {
                        ResultUtils.throwOnFailure(result)
                        sources = result
                    } else {
                        if (state == 1) {
                            ResultUtils.throwOnFailure(result)
                            response = result
                        }
                        val raw = (response as HttpResponse).raw
                        val code = raw.code
                        // A 403 throws DeviceAccessDeniedException rather than mapping to a
                        // status. Otherwise, 400 becomes Invalid and any other non-success code,
                        // such as 500, becomes Failed.
                        if (code == 403) {
                            throw DeviceAccessDeniedException("Device access denied")
                        }
                        if (!raw.isSuccessful) {
                            if (code == 400) return ConnectionStatus.Invalid
                            return failed
                        }
                        label = 2
                        // Runs a new block 7 on the IO dispatcher to read back the source list. It
                        // captures the repository and has a null completion, since withContext
                        // supplies the continuation.
                        sources = Builders.withContext(IoDispatcher.INSTANCE, SuspendLambdaBody(repository, null, 7), this)
                        if (sources === suspended) return suspended
                    }
                    val first = (sources as List<*>).firstOrNull() as PlaylistEntry?
                    if (first != null) {
                        val id = first.id
                        label = 3
                        if (suspend { repository.setSelectedPlaylistId(id) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                    }
                    return ConnectionStatus.Ok
                } catch (e: IOException) {
                    return failed
                }
            }
            // Block 6 fetches info for the repository's current playlist by passing its id to the
            // captured fetch block. It returns the decoded response only when the HTTP call
            // succeeded and its success flag is set. No current playlist, a failed response or any
            // exception gives null.
            6 -> {
                var response: Any? = null
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val active = (payload as CatalogRepository).currentPlaylist ?: return null
                        val number = active.id
                        try {
                            val fetch = capture as SuspendBlock
                            label = 1
                            response = fetch.invoke(number, this)
                            if (response === suspended) return suspended
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            return null
                        }
                    }
                    1 -> {
                        try {
                            ResultUtils.throwOnFailure(result)
                            response = result
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            return null
                        }
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    val httpResponse = response as HttpResponse
                    if (!httpResponse.raw.isSuccessful) return null
                    val codec = SessionParser.json
                    // A missing body is passed to the decoder as an empty string, and a decoding
                    // failure falls into the catch below and yields null.
                    val deserializer = PlaylistInfoResponse.serializer() as Deserializer
                    val body = httpResponse.body as ResponseBody?
                    val text = body?.string()
                    val info = codec.decode(deserializer, text ?: "")
                    // A decoded response whose success flag is false is treated like a failed
                    // fetch.
                    return if (!(info as PlaylistInfoResponse).success) null else info
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    return null
                }
            }
            // Block 7 lists sources. It tries getSources first and falls back to getPlaylists when
            // that call is unsuccessful, cannot be parsed or is not ok. An IOException at any step
            // returns an empty list, while a 403 from getSources throws
            // DeviceAccessDeniedException.
            7 -> {
                val api = (capture as CatalogRepository).api
                val scope = payload as CoroutineScope?
                val state = label
                val empty = emptyList<PlaylistEntry>()
                if (state < 0 || state > 2) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                var response: Any? = null
                if (state == 0) {
                    ResultUtils.throwOnFailure(result)
                    try {
                        payload = scope
                        label = 1
                        response = api.getSources(this)
                        if (response === suspended) return suspended
                    } catch (e: IOException) {
                        return empty
                    }
                }
                try {
                    val legacyResponse: Any?
                    if (state == 2) {
                        ResultUtils.throwOnFailure(result)
                        legacyResponse = result
                    } else {
                        if (state == 1) {
                            ResultUtils.throwOnFailure(result)
                            response = result
                        }
                        val httpResponse = response as HttpResponse
                        val raw = httpResponse.raw
                        if (raw.code == 403) {
                            throw DeviceAccessDeniedException("Device access denied")
                        }
                        if (raw.isSuccessful) {
                            // runCatching turns a parse failure into null, so a malformed body
                            // leads to the fallback instead of an exception.
                            val parsed = runCatching {
                                val codec = SessionParser.json
                                val deserializer = SourcesResponse.serializer() as Deserializer
                                val body = httpResponse.body as ResponseBody?
                                val text = body?.string()
                                codec.decode(deserializer, text ?: "") as SourcesResponse
                            }.getOrNull()
                            if (parsed != null && parsed.isOk) {
                                // Items are sorted before being mapped, and each item id is
                                // converted to a string for PlaylistEntry.
                                val sorted = parsed.items.sortedWith(ComparatorLambdas(7))
                                return sorted.map { PlaylistEntry(it.itemId.toString(), it.title, it.link, it.extra) }
                            }
                        }
                        // payload is cleared before the fallback call because the scope is not
                        // needed afterwards.
                        payload = null
                        label = 2
                        legacyResponse = suspend { api.getPlaylists() }.startCoroutineUninterceptedOrReturn(this)
                        if (legacyResponse === suspended) return suspended
                    }
                    val httpResponse = legacyResponse as HttpResponse
                    // An unsuccessful fallback response falls through to the empty list.
                    if (httpResponse.raw.isSuccessful) {
                        val codec = SessionParser.json
                        val deserializer = PlaylistsResponse.serializer() as Deserializer
                        val body = httpResponse.body as ResponseBody?
                        val text = body?.string()
                        val entries = (codec.decode(deserializer, text ?: "") as PlaylistsResponse).playlists
                        // Only entries with active equal to 1 are kept. For example, entries with
                        // active values 1, 0 and 1 give two PlaylistEntry values, with the expiry
                        // carried in the third field.
                        val enabled = entries.filter { it.active == 1 }
                        return enabled.map { PlaylistEntry(it.id.toString(), it.name, it.expiresAt, null) }
                    }
                } catch (e: IOException) {
                }
                return empty
            }
            // Block 8 acquires the captured lock with PreventUserInput priority only when the
            // payload condition holds at the start. Afterwards it releases a held lock if the
            // condition no longer holds. For example, a condition that turns false during
            // acquisition leads to an immediate release.
            8 -> {
                val condition = payload as BlockCondition
                val lock = capture as InputLock
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        if (condition.isMet()) {
                            label = 1
                            if (lock.acquire(InputPriority.PreventUserInput, this) === suspended) return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // This check also runs when the lock was never acquired here, so a lock held while
                // the condition is false is released.
                if (lock.isHeld() && !condition.isMet()) {
                    lock.release()
                }
                return Unit
            }
            // Collects the payload event flow with a collector wrapping the captured bounds, and
            // finishes with Unit when the flow completes.
            9 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val flow = payload as EventFlow
                        val bounds = capture as RectBounds
                        val collector = FlowLambdas(7, bounds)
                        label = 1
                        if (FlowUtils.collectFlow(flow, collector, this) === suspended) return suspended
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Collects the payload flow into the captured collector directly.
            10 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val flow = payload as ValueFlow
                        val collector = capture as ValueCollector
                        label = 1
                        if (FlowUtils.collectFlow(flow, collector, this) === suspended) return suspended
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            11 -> {
                // Scrolls the dismiss offset back to zero, then hides the content and runs the
                // captured callback. The callback runs only after the scroll finished.
                val dismiss = payload as DismissState
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val offset = dismiss.offset
                        label = 1
                        // Scrolling by the negated position lands on zero. For example, a position
                        // of 120 scrolls by -120.
                        val moved = offset.scrollBy(0.0f - offset.position, this)
                        if (moved === suspended) return suspended
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (dismiss.visibility.state as MutableStateHolder).setValue(false)
                (capture as Runnable).run()
                return Unit
            }
            12 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val controller = payload as TextFieldController
                        // Scrolls the text field so that the cursor at the selection start is
                        // visible. For example, a selection whose upper half holds 5 starts at 5
                        // in the original text before offset mapping. A null layout state fails
                        // the non-null assertion.
                        val mapping = controller.offsetMapping
                        val selection = controller.currentValue().selection
                        // the selection start is packed into the upper 32 bits
                        val offset = mapping.originalToTransformed((selection shr 32).toInt())
                        val layoutResult = controller.layoutState?.layoutResult()!!
                        val layout = layoutResult.layout
                        // The transformed offset is clamped to the laid-out text. For example,
                        // offset 12 on a 10-character text asks for the cursor rectangle at 10.
                        val rect = layout.cursorRect(offset.coerceIn(0, layout.input.text.content.length))
                        val handler = capture as BringIntoViewHandler
                        label = 1
                        if (handler.bringIntoView(rect, this) === suspended) return suspended
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Runs tap detection on the payload pointer scope and sends taps to a handler built
            // around the captured controller.
            13 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val scope = payload as PointerScope
                        val controller = capture as TextFieldController
                        val onTap = GestureLambdas(controller, 1)
                        label = 1
                        if (Gestures.detectTaps(scope, null, null, onTap, this, 7) === suspended) return suspended
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Block 14 drives cursor blinking by setting alpha between 1 and 0 in 500 ms steps.
            // Label 1 follows cancelling and joining the previous job, 2 is the wait for
            // cancellation of a steady cursor, 3 follows a visible wait, and 4 follows a hidden
            // wait. Any throwable, including cancellation, hides the cursor before propagating.
            14 -> {
                val cursor = capture as CursorBlink
                val state = label
                if (state == 0) {
                    ResultUtils.throwOnFailure(result)
                    // A previous blink job, if one exists, is cancelled and joined before this one
                    // starts changing alpha.
                    val job = payload as LaunchedJob?
                    if (job != null) {
                        label = 1
                        job.cancel(null)
                        val joined = job.join(this)
                        if (joined === suspended) return suspended
                    }
                } else if (state == 1) {
                    ResultUtils.throwOnFailure(result)
                } else if (state < 2 || state > 4) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    var waitVisible = true
                    when (state) {
                        2 -> {
                            ResultUtils.throwOnFailure(result)
                            throw UnreachableResultException()
                        }
                        3 -> {
                            ResultUtils.throwOnFailure(result)
                            // Resuming at label 3 means the visible wait ended, so the next step
                            // hides the cursor without another visible wait.
                            waitVisible = false
                        }
                        4 -> {
                            ResultUtils.throwOnFailure(result)
                            // Resuming at label 4 means the hidden wait ended, so the cursor is
                            // shown and the visible wait at label 3 follows.
                            cursor.alpha.setFloatValue(1.0f)
                        }
                        else -> {
                            cursor.alpha.setFloatValue(1.0f)
                            if (!cursor.blinks) {
                                // a steady cursor stays visible until cancelled
                                label = 2
                                // Label 2 is set first, so a resumption there throws
                                // UnreachableResultException and never reaches the blink loop.
                                Delays.awaitCancellation(this)
                                return suspended
                            }
                        }
                    }
                    if (waitVisible) {
                        label = 3
                        if (Delays.delay(500L, this) === suspended) return suspended
                    }
                    // Each pass hides the cursor, waits 500 ms at label 4, shows it, and sets
                    // label 3 before the next 500 ms wait. A suspended delay hands control back,
                    // and the later resumption picks up at the label that was set.
                    do {
                        cursor.alpha.setFloatValue(0.0f)
                        label = 4
                        if (Delays.delay(500L, this) === suspended) return suspended
                        cursor.alpha.setFloatValue(1.0f)
                        label = 3
                    } while (Delays.delay(500L, this) !== suspended)
                    return suspended
                } catch (e: Throwable) {
                    // Hiding the cursor here means a cancelled blink job never leaves it shown.
                    cursor.alpha.setFloatValue(0.0f)
                    throw e
                }
            }
            // Hands the captured list and the payload context to the shared runner and finishes
            // with Unit when the batch completes.
            15 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val batchContext = payload as BatchContext
                        val runner = Runners.shared
                        val list = capture as List<*>
                        label = 1
                        if (runner.runBatch(list, batchContext, this) === suspended) return suspended
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Block 16 applies an update message to the store according to its current state. A
            // data state runs the transform write at once at label 1. A read failure or
            // uninitialized state that is the message's lastState is first read and initialized at
            // label 2, and the write then runs at label 3. Labels 1 and 3 return the write's
            // result.
            16 -> {
                val message = capture as UpdateMessage
                val store = payload as DataStoreImpl
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val current = store.stateHolder.current()
                        if (current is DataState) {
                            val transform = message.transform
                            val callerContext = message.callerContext
                            label = 1
                            // The result of run is returned as is, whether it is the suspension
                            // marker or the finished value.
                            return store.writeScope().run(TransformWrite(store, callerContext, transform, null), this)
                        }
                        if (current !is ReadFailureState && current !is UninitializedState) {
                            if (current is FinalState) {
                                // A final state rethrows the exception it holds, so updates after
                                // closing fail.
                                throw current.finalException
                            }
                            if (current is UnexpectedState) {
                                Failures.illegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                                return null
                            }
                            ExhaustiveHelpers.throwUnreachable()
                            return null
                        }
                        // If the state changed since the message recorded lastState, its read
                        // exception is rethrown instead of retrying initialization.
                        if (current !== message.lastState) {
                            throw (current as ReadFailureState).readException
                        }
                        label = 2
                        if (store.readAndInit(this) === suspended) return suspended
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        return result
                    }
                    2 -> ResultUtils.throwOnFailure(result)
                    3 -> {
                        ResultUtils.throwOnFailure(result)
                        return result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val transform = message.transform
                val callerContext = message.callerContext
                label = 3
                // After readAndInit finished, the write runs the same way as for a data state, but
                // at label 3.
                return store.writeScope().run(TransformWrite(store, callerContext, transform, null), this)
            }
            // Calls the payload block with the captured data state's value and returns its result
            // directly, which may be the suspension marker.
            17 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val block = payload as SuspendBlock
                        val value = (capture as DataState).value
                        label = 1
                        return block.invoke(value, this)
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        return result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            // Passes the payload message to the captured store's handleUpdate and finishes with
            // Unit.
            18 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val message = payload as UpdateMessage
                        val store = capture as DataStoreImpl
                        label = 1
                        if (store.handleUpdate(message, this) === suspended) return suspended
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Collects the payload stream with a collector wrapping the captured target.
            19 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val stream = payload as EventStream
                        val collector = EventCollectors(capture as EventTarget, 1)
                        label = 1
                        if (stream.collect(collector, this) === suspended) return suspended
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Collects the provider's stream through a collector that holds a fresh local list and
            // the captured filter.
            20 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val list = ArrayList<Any?>()
                        val stream = (payload as StreamProvider).stream()
                        val collector = ListCollectors(3, list, capture as EventFilter)
                        label = 1
                        if (stream.collect(collector, this) === suspended) return suspended
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Starts ScopeRunner with the payload owner and the captured handler and reports
            // suspension whatever runWith returned. A resumption at label 1 throws.
            21 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val owner = payload as LayoutOwner
                        val handler = capture as ContentHandler
                        label = 1
                        ScopeRunner.runWith(owner, handler, this)
                        return suspended
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        Unreachable.throwNothing()
                        return null
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            // Block 22 activates the captured code, trimmed, through the repository API.
            // IOException maps to a Network error. Success needs an HTTP success, a parsed session
            // with its success flag set and a non-null activatedUntil. Otherwise 400 maps to
            // Invalid, 403 to Denied and anything else to a Server error.
            22 -> {
                val activation = payload as ActivationRepository
                val state = label
                var response: Any? = null
                if (state == 0) {
                    ResultUtils.throwOnFailure(result)
                    try {
                        val api = activation.api as ApiService
                        val request = CodeRequest((capture as String).trim())
                        label = 1
                        response = api.activate(request, this)
                        if (response === suspended) return suspended
                    } catch (e: IOException) {
                        return ActivationError(ErrorKind.Network)
                    }
                } else if (state == 1) {
                    try {
                        ResultUtils.throwOnFailure(result)
                        response = result
                    } catch (e: IOException) {
                        return ActivationError(ErrorKind.Network)
                    }
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val httpResponse = response as HttpResponse
                val session = SessionParser.parse(httpResponse)
                val raw = httpResponse.raw
                if (raw.isSuccessful && session != null && session.success) {
                    // Only a successful activation writes the status and expiry to preferences.
                    // For example, a 200 response without activatedUntil skips the writes and
                    // becomes a Server error, because its code is neither 400 nor 403.
                    val until = session.activatedUntil
                    if (until != null) {
                        (activation.prefs as Preferences).putString("session_status", "active")
                        (activation.prefs as Preferences).putString("session_activated_until", until)
                        return ActivationSuccess(until)
                    }
                }
                val code = raw.code
                if (code == 400) return ActivationInvalid
                if (code == 403) return ActivationDenied
                return ActivationError(ErrorKind.Server)
            }
            // Block 23 loads account details without the flag set and publishes them to the view
            // model's uiState. A DeviceAccessDeniedException publishes the access-denied state.
            // Cancellation propagates, and any other exception ends quietly with Unit while
            // leaving the state unchanged.
            23 -> {
                val viewModel = capture as AccountViewModel
                val uiState = viewModel.uiState
                var target: StateHolder = uiState
                var response: Any? = null
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        try {
                            val repository = viewModel.repository
                            // uiState is saved in payload so that the resumed call at label 1
                            // updates the same holder.
                            payload = uiState
                            label = 1
                            response = repository.loadAccount(false, this)
                            if (response === suspended) return suspended
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: DeviceAccessDeniedException) {
                            uiState.updateState(null, AccountAccessDenied)
                            return Unit
                        } catch (e: Exception) {
                            return Unit
                        }
                    }
                    1 -> {
                        target = payload as StateHolder
                        try {
                            ResultUtils.throwOnFailure(result)
                            response = result
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: DeviceAccessDeniedException) {
                            uiState.updateState(null, AccountAccessDenied)
                            return Unit
                        } catch (e: Exception) {
                            return Unit
                        }
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    // The loaded details are wrapped and published. The same exception mapping
                    // applies here as around the call.
                    val loaded = AccountLoaded(response as AccountDetails)
                    target.updateState(null, loaded)
                    return Unit
                } catch (e: CancellationException) {
                    throw e
                } catch (e: DeviceAccessDeniedException) {
                    uiState.updateState(null, AccountAccessDenied)
                    return Unit
                } catch (e: Exception) {
                    return Unit
                }
            }
            // Collects the payload shared stream into a listener wrapper. Normal completion is
            // treated as impossible and throws.
            24 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val stream: EventStream = payload as SharedStream
                        val collector = CollectLambdas(3, capture as StreamListener)
                        label = 1
                        if (stream.collect(collector, this) === suspended) return suspended
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unreachable.throwNothing()
                return null
            }
            25 -> return runLoop(result)
            // Block 26 reads the response body through the captured fetcher and returns it with a
            // MIME type resolved from the fetcher's data and the Content-Type header, marked as a
            // network origin. A null body ends in a state error before any read.
            26 -> {
                val fetcher = capture as NetworkFetcher
                val response = payload as NetworkResponse
                val source: Any?
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val body = response.body
                        if (body == null) {
                            Failures.illegalState("body == null")
                            return null
                        }
                        // The response is kept in payload so the headers are still available after
                        // readSource resumes.
                        payload = response
                        label = 1
                        source = fetcher.readSource(body, this)
                        if (source === suspended) return suspended
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        source = result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val mimeType = NetworkFetcher.resolveMimeType(fetcher.data, response.headers.contentType())
                return SourceFetchResult(source as ImageSource, mimeType, DataOrigin.NETWORK)
            }
            27 -> return requestUserInput(result)
            28 -> return launchAndAwait(result)
            else -> {
                // Any remaining index passes a non-null payload classifier to the captured block
                // and returns the block's result unchanged, even the suspension marker. A null
                // classifier returns null.
                var value: Any? = null
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val classifier = payload as TextClassifier?
                        if (classifier != null) {
                            val block = capture as SuspendBlock
                            label = 1
                            value = block.invoke(classifier, this)
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        value = result
                    }
                    else -> Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                }
                return value
            }
        }
    }

}
