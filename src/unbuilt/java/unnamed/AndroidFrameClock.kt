/*
 * Suspends a caller until the next frame and then runs a frame callback, in one of three ways
 * chosen by kind. Kind 0 posts to an Android Choreographer, batching through a shared dispatch
 * when that dispatch uses the same choreographer. Kind 1 submits a request to a frame channel on a
 * dispatcher. Kind 2 waits for a gate to open and then delegates to another clock. The class is
 * also a context element keyed by FrameKeys.CLOCK, and source and holder hold different types per
 * kind.
 */
package unnamed

import android.view.Choreographer

import java.util.ArrayList

class AndroidFrameClock : ContextElement {
    /**
     * Fixed by the constructor: 0 for a choreographer, 1 for a dispatcher, 2 for a wrapped clock.
     */
    val kind: Int
    val source: Any?
    val holder: Any?

    override fun getKey(): ContextKey? =
        FrameKeys.CLOCK

    override fun plus(other: TaskContext): TaskContext? =
        ContextElements.plus(this, other)

    override fun get(key: ContextKey): ContextElement? =
        ContextElements.get(this, key)

    override fun fold(operation: BinaryFunction, initial: Any?): Any? =
        operation.invoke(initial, this)

    override fun minusKey(key: ContextKey): TaskContext? =
        ContextElements.minusKey(this, key)

    // Dispatcher-based
    constructor(dispatcher: Dispatcher) {
        kind = 1
        source = dispatcher
        holder = FrameChannel(0)
    }

    constructor(choreographer: Choreographer, dispatch: FrameDispatch) {
        kind = 0
        source = choreographer
        holder = dispatch
    }

    constructor(frameClock: AndroidFrameClock) {
        kind = 2
        source = frameClock
        holder = FrameWaiter()
    }

    fun awaitFrame(callback: FrameCallback, completion: Resumable): Any? {
        when (kind) {
            0 -> {
                val dispatch = holder as FrameDispatch
                // The cancellable task resumes completion through its interceptor. Its result is
                // returned as the suspension outcome.
                val cont = CancellableTask(1, Intercepts.intercepted(completion))
                cont.initCancellability()
                val frameTask = FrameCallbackTask(cont, this, callback)
                // Tasks for the dispatch's own choreographer share one posted callback, while
                // other choreographers get the task posted directly.
                if (Equality.areEqual(dispatch.looper, source as Choreographer)) {
                    synchronized(dispatch.lock) {
                        dispatch.pending.add(frameTask)
                        // Only the first task while the flag is clear posts dispatch.callback.
                        // Later tasks join the pending list under the same lock.
                        if (!dispatch.scheduled) {
                            dispatch.scheduled = true
                            dispatch.looper.postFrameCallback(dispatch.callback)
                        }
                    }
                    cont.invokeOnCancellation(CancelHandler(1, dispatch, frameTask))
                } else {
                    (source as Choreographer).postFrameCallback(frameTask)
                    // Cancellation here goes through this clock, since the task was posted
                    // straight to the choreographer.
                    cont.invokeOnCancellation(CancelHandler(2, this, frameTask))
                }
                // Either the suspend marker or a value if the task was already resumed.
                return cont.result
            }

            1 -> {
                val cont = CancellableTask(1, Intercepts.intercepted(completion))
                cont.initCancellability()
                val channel = holder as FrameChannel
                val request = FrameRequest()
                request.continuation = cont
                request.callback = callback
                // The returned handle is what cancellation uses to withdraw the request.
                val handle = channel.submit(request, source as Dispatcher)
                cont.invokeOnCancellation(FrameCancellation(2, handle))
                return cont.result
            }

            else -> {
                var frameCallback = callback
                // Reuse the caller's frame when it is resuming this call
                val frame: FrameAwaitContinuation
                // The top bit of label flags a resume; clearing it leaves the step number, so
                // Int.MIN_VALUE + 2 becomes step 2.
                if (completion is FrameAwaitContinuation && (completion.label and Int.MIN_VALUE) != 0) {
                    completion.label = completion.label - Int.MIN_VALUE
                    frame = completion
                } else {
                    frame = FrameAwaitContinuation(this, completion)
                }
                var outcome = frame.result
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val label = frame.label
                if (label != 0) {
                    if (label != 1) {
                        // Step 2 resumes after the wrapped clock's frame, and that result is
                        // returned unchanged.
                        if (label == 2) {
                            ResultChecks.throwOnFailure(outcome)
                            return outcome
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    frameCallback = frame.callback
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val waiter = holder as FrameWaiter
                    frame.callback = frameCallback
                    frame.label = 1
                    // The gate is read under its lock, and a waiter is added under the same lock,
                    // so each check and registration is atomic on its own.
                    val ready = synchronized(waiter.lock) {
                        waiter.ready
                    }
                    var awaited: Any?
                    if (ready) {
                        awaited = UnitValue.INSTANCE
                    } else {
                        val cont = CancellableTask(1, Intercepts.intercepted(frame))
                        cont.initCancellability()
                        synchronized(waiter.lock) {
                            (waiter.waiters as ArrayList<Any?>).add(cont)
                        }
                        cont.invokeOnCancellation(CancelHandler(9, waiter, cont))
                        awaited = cont.result
                        // A task that finished without suspending yields Unit, whatever value it
                        // held.
                        if (awaited !== suspended) {
                            awaited = UnitValue.INSTANCE
                        }
                    }
                    if (awaited === suspended) {
                        return suspended
                    }
                }
                val clock = source as AndroidFrameClock
                frame.callback = null
                // Label 2 is set before delegating, so a suspension in the wrapped clock resumes
                // into the step 2 branch.
                frame.label = 2
                outcome = clock.awaitFrame(frameCallback, frame)
                if (outcome !== suspended) {
                    return outcome
                }
                return suspended
            }
        }
    }
}
