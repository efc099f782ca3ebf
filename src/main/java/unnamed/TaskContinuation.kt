/*
 * Runs one short coroutine job, chosen by mode, on the single object held in param: collecting a
 * state flow, settling a scroll target, refreshing, animating, showing a flag for four seconds,
 * preparing device auth, resetting stored data, a frame loop, writing settings, emitting targets,
 * and running handlers, workers and startup tasks. invoke casts its arguments, asks create for a
 * fresh instance with the same mode and param, and runs that instance's invokeSuspend from label
 * 0. label records which suspension point a later resume continues from, so an instance must be
 * started before it is resumed. Mode 13 nests a mode 5 instance on a background dispatcher and
 * turns a Failure result into an error event.
 */
package unnamed

import android.content.SharedPreferences
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlinx.coroutines.CoroutineScope
import java.security.SecureRandom
import java.util.ArrayList
import java.util.Locale
import java.util.Random

/**
 * One state machine per mode, holding its single input in param; create casts param to the type
 * expected by that case.
 */
class TaskContinuation : BaseContinuation, SuspendBlock {
    /**
     * Resume point: 0 on first entry, then set just before each suspending call to the branch that
     * call resumes into. Any value a branch does not expect makes it log an error and return null
     * instead of throwing.
     */
    var label = 0
    /**
     * Picks the job in both create and invokeSuspend. It is fixed for the life of the instance and
     * copied into every instance create returns.
     */
    val mode: Int
    /**
     * The job's only input, cast by each branch to the type it needs. For mode 12 it holds the
     * coroutine scope, set by create and set again inside the frame loop.
     */
    var param: Any? = null

    /**
     * Used for every mode except 12. Arity is fixed at 2 and the input is stored as given, with no
     * cast until create or invokeSuspend runs.
     */
    constructor(param: Any?, completion: Continuation?, mode: Int) : super(2, completion) {
        this.mode = mode
        this.param = param
    }

    /**
     * Always yields mode 12 with param still null. create fills param with the scope right after
     * construction.
     */
    constructor(arity: Int, completion: Continuation?) : super(arity, completion) {
        mode = 12
    }

    /**
     * Entry point as a two-argument suspend block: value is the scope and completion the caller's
     * continuation. For mode 7 the caller always receives COROUTINE_SUSPENDED, whatever the first
     * run returned; every other mode passes on the first run's result.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as CoroutineScope?
        val continuation = completion as Continuation
        if (mode == 7) {
            (create(continuation, scope) as TaskContinuation).invokeSuspend(Unit)
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }
        return (create(continuation, scope) as TaskContinuation).invokeSuspend(Unit)
    }

    /**
     * Only mode 12 uses the passed value, the scope. Every other mode copies this instance's param
     * through a nullable cast, so a wrong type throws ClassCastException here while null passes
     * through. The else branch covers mode 16 and any other unmatched value, which is then cast as
     * a StartupTask.
     */
    override fun create(continuation: Continuation, value: Any?): Continuation =
        when (mode) {
            0 -> TaskContinuation(param as StateCollector?, continuation, 0)
            1 -> TaskContinuation(param as ScrollTarget?, continuation, 1)
            2 -> TaskContinuation(param as Refresher?, continuation, 2)
            3 -> TaskContinuation(param as CompositeHolder?, continuation, 3)
            4 -> TaskContinuation(param as MutableStateHolder?, continuation, 4)
            5 -> TaskContinuation(param as DeviceSessionManager?, continuation, 5)
            6 -> TaskContinuation(param as StorageOwner?, continuation, 6)
            7 -> TaskContinuation(param as FrameLoopOwner?, continuation, 7)
            8 -> TaskContinuation(param as SettingsOwner?, continuation, 8)
            9 -> TaskContinuation(param as AnimationOwner?, continuation, 9)
            10 -> TaskContinuation(param as FlowSource?, continuation, 10)
            11 -> TaskContinuation(param as SignalOwner?, continuation, 11)
            12 -> TaskContinuation(2, continuation).also { it.param = value }
            13 -> TaskContinuation(param as AuthViewModel?, continuation, 13)
            14 -> TaskContinuation(param as PointerInputNode?, continuation, 14)
            15 -> TaskContinuation(param as ScopedWorker?, continuation, 15)
            else -> TaskContinuation(param as StartupTask?, continuation, 16)
        }

    /**
     * In each branch, label 0 checks the incoming result and starts the work. Label 1 or 2
     * rethrows any failure carried by result and finishes. Most branches return Unit when done and
     * COROUTINE_SUSPENDED when the awaited call suspended. Modes 5 and 11 return the awaited
     * value, and mode 7 always returns COROUTINE_SUSPENDED.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (mode) {
            0 -> {
                val collector = param as StateCollector
                var outcome: Any? = Unit
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        // Three fresh refs go to the sink together with the collector. The sink
                        // then receives every value of the state's flow, and this job stays here
                        // until collect returns.
                        val first = ValueRef()
                        val second = ValueRef()
                        val third = ValueRef()
                        val flow = collector.state.flow()
                        val sink = RefCollector(first, second, third, collector, 2)
                        // Set before collect so a suspended collection resumes in the label 1
                        // branch, which only rethrows a failure.
                        label = 1
                        if (flow.collect(sink, this) === suspended) outcome = suspended
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
            1 -> {
                var outcome: Any? = Unit
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val target = param as ScrollTarget?
                        label = 1
                        // The target may be null by the cast above and is passed on as is, with
                        // null as the second argument.
                        if (ScrollActions.settle(target, null, this) === suspended) outcome = suspended
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
            2 -> {
                var outcome: Any? = Unit
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val refresher = param as Refresher
                        label = 1
                        // The refresh result itself is ignored; this branch only reports Unit or
                        // suspension.
                        if (refresher.refresh(this) === suspended) outcome = suspended
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
            3 -> {
                var outcome: Any? = Unit
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        // Animates the holder's second member, which may be null, from 0.0f with
                        // the spring built below and a value callback.
                        val animated = (param as CompositeHolder).second as AnimatedValue?
                        val start = 0.0f
                        val spring = AnimationSpecs.spring(0.0f, 400.0f, 0.5f, 1)
                        label = 1
                        if (Animations.animate(animated, start, spring, ValueCallback(18), this) === suspended) {
                            outcome = suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
            4 -> {
                // Raises the flag, waits 4000 ms, then clears it. When the delay completes at
                // once, the clearing step below runs in this same call. When it suspends, the
                // label 1 resume falls through to the same step.
                val flag = param as MutableStateHolder
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        flag.setValue(true)
                        label = 1
                        if (Delays.delay(4000L, this) === suspended) return suspended
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                flag.setValue(false)
                return Unit
            }
            5 -> {
                // Prepares the device before authenticating: legacy keys are migrated, a device id
                // is made sure to exist, and then the session is either refreshed or the device is
                // activated.
                val auth = param as DeviceSessionManager
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        // Copies legacy values into the store where the store has none yet.
                        val migration = auth.policyClient as CompositeHolder
                        val store = migration.first as PreferenceStore
                        val migrated = ArrayList<Any?>()
                        // A key is skipped when the store already holds a non-empty value, so
                        // existing entries are never overwritten. An empty legacy value is treated
                        // like a missing one and is not copied.
                        for (entry in LegacyKeys.ALL) {
                            val key = entry as String
                            val existing = (store.prefs as StringPreferences).getString(key, null)
                            if (existing != null && existing.length != 0) {
                                continue
                            }
                            var legacy: String? = (migration.second as CompositeHolder).readString(key)
                            if (legacy != null) {
                                if (legacy.length <= 0) {
                                    legacy = null
                                }
                                if (legacy == null) {
                                    continue
                                }
                                store.put(key, legacy)
                                migrated.add(entry)
                            }
                        }
                        val deviceInfo = auth.secondary as DeviceIdentity
                        val deviceStore = deviceInfo.store as PreferenceStore
                        // An id that is already stored and non-empty is reused as is. Only an
                        // absent or empty id leads to a new one being built and saved.
                        var deviceId: String? =
                            (deviceStore.prefs as StringPreferences).getString("nexus_generated_device_id", null)
                        if (deviceId == null || deviceId.length <= 0) {
                            // Uses the cleaned hardware id, or a code derived from hashes of the fallback id.
                            val hardwareId = (deviceInfo.hardwareId as HardwareIdProvider).get() as String?
                            val fallbackId = (deviceInfo.fallbackId as FallbackIdProvider).get() as String?
                            var code: String? = null
                            if (hardwareId != null) {
                                val cleaned = DeviceIds.stripPattern.pattern.matcher(hardwareId).replaceAll("")
                                // Uppercasing uses Locale.ROOT, so the result does not depend on
                                // the device language. Example: a cleaned value "a1b2c3d4e5"
                                // becomes "A1B2C3D4E5" and later the id "AND-A1B2-C3D4". A cleaned
                                // value under 8 characters is discarded in favour of the hash
                                // code.
                                code = cleaned.uppercase(Locale.ROOT)
                                if (code.length < 8) {
                                    code = null
                                }
                            }
                            if (code == null) {
                                // Both hashes are masked to unsigned 32 bits and packed into one
                                // 64-bit value: the plain hash goes in the high half and the
                                // salted hash in the low half.
                                val high = DeviceIds.hash(fallbackId).toLong() and 0xffffffffL
                                // A null fallback id hashes as 0 and reads "null" before "|salt".
                                var mixed = (DeviceIds.hash(fallbackId + "|salt").toLong() and 0xffffffffL) or (high shl 32)
                                val builder = StringBuilder()
                                // Takes 8 base-36 digits, least significant first. mod(36L) is a
                                // floor modulo, so a negative packed value still gives an index
                                // from 0 to 35, while /= truncates toward zero. Example: mixed =
                                // 37 gives index 1 ('B'), then 1 gives 'B', then 0 six times, so
                                // the code is "BBAAAAAA" and the id "AND-BBAA-AAAA".
                                for (i in 0 until 8) {
                                    builder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"[mixed.mod(36L).toInt()])
                                    mixed /= 36L
                                }
                                code = builder.toString()
                            }
                            if (code.length >= 8) {
                                // Only the first 8 characters are used, split into two groups of
                                // four, so a longer hardware code is cut.
                                deviceId = "AND-" + code.substring(0, 4) + "-" + code.substring(4, 8)
                            } else {
                                val random: Random = SecureRandom()
                                val builder = StringBuilder()
                                for (i in 0 until 8) {
                                    if (i == 4) {
                                        builder.append('-')
                                    }
                                    builder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"[random.nextInt(36)])
                                }
                                deviceId = "AND-" + builder.toString()
                            }
                            // Saved so later runs find and reuse this id rather than building a
                            // new one.
                            deviceStore.put("nexus_generated_device_id", deviceId)
                        }
                        val token = ((auth.cache as PreferenceStore).prefs as StringPreferences)
                            .getString("nexus_jwt_token", null)
                        // A saved non-empty token selects the refresh path (label 2); otherwise
                        // the device is activated (label 1). Both resume branches return the
                        // awaited AuthResult unchanged, and so do the direct returns when the call
                        // does not suspend.
                        if (token != null && token.length != 0) {
                            label = 2
                            val refreshed = auth.refreshSession(deviceId, this)
                            if (refreshed === suspended) return suspended
                            return refreshed as AuthResult?
                        }
                        label = 1
                        val created = auth.activateDevice(deviceId, this)
                        if (created === suspended) return suspended
                        return created as AuthResult?
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        return result as AuthResult?
                    }
                    2 -> {
                        ResultUtils.throwOnFailure(result)
                        return result as AuthResult?
                    }
                    else -> {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            6 -> {
                var outcome: Any? = Unit
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val storage = (param as StorageOwner).storage
                        label = 1
                        // The storage's data store is updated with the reset block wrapped in an
                        // update block. label is already 1, so a suspended update resumes in the
                        // branch that only rethrows a failure.
                        val dataStore = storage.dataStore
                        val reset = ResetBlock(2, null, 1)
                        val updated = dataStore.updateData(UpdateBlock(reset, null, 2), this)
                        if (updated === suspended) outcome = suspended
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
            7 -> {
                // Runs a frame step while a frame task is set, then waits for the next wake signal.
                val owner = param as FrameLoopOwner
                // Label 1 is a resume after the wake signal and goes straight into the loop. Label
                // 2 is a resume after a frame: it first runs the pending frame step, then waits
                // for the signal just as the loop does.
                if (label != 1) {
                    if (label == 0) {
                        ResultUtils.throwOnFailure(result)
                    } else if (label == 2) {
                        ResultUtils.throwOnFailure(result)
                        val task = owner.frameTask
                        if (task != null) {
                            (task as FrameTask).onFrame()
                        }
                    } else {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val signal = owner.wakeSignal
                    if (signal != null) {
                        label = 1
                        if (signal.awaitSignal(this) === suspended) return suspended
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                }
                // The loop only exits through suspension, so this branch always returns
                // COROUTINE_SUSPENDED. Each pass reads frameTask and wakeSignal again, so a task
                // or signal set between passes takes effect.
                while (true) {
                    if (owner.frameTask != null) {
                        val action = FrameAction(20)
                        label = 2
                        // Label 2 is set before waiting, so a suspended wait resumes in the frame
                        // step above. When the wait completes at once, the step runs here instead.
                        if (FrameClocks.of(context).awaitFrame(FrameCallback(action, 1), this) === suspended) {
                            break
                        }
                        // frameTask is read again after the wait and checked for null, because it
                        // can change while the frame is awaited.
                        val task = owner.frameTask
                        if (task != null) {
                            (task as FrameTask).onFrame()
                        }
                    }
                    val signal = owner.wakeSignal
                    if (signal != null) {
                        label = 1
                        if (signal.awaitSignal(this) === suspended) {
                            break
                        }
                    }
                }
                return suspended
            }
            8 -> {
                val owner = param as SettingsOwner
                var outcome: Any? = Unit
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        // The settings object and the snapshot are both taken before the check and
                        // the switch to the background dispatcher. The write runs only while the
                        // boolean under the key "settings" reads false; otherwise nothing is
                        // awaited and the branch returns Unit.
                        val settings = owner.container().settings
                        val snapshot = owner.snapshot()
                        label = 1
                        val written: Any? =
                            if (!(settings.preferences as SharedPreferences).getBoolean("settings", false)) {
                                val applied = Contexts.runOn(
                                    DispatcherHolder.background,
                                    PrefsBlock(settings, snapshot, null, 17),
                                    this
                                )
                                // A write that completes at once is reported as Unit; only
                                // suspension is passed on.
                                if (applied !== suspended) Unit else applied
                            } else {
                                Unit
                            }
                        if (written === suspended) outcome = suspended
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
            9 -> {
                var outcome: Any? = Unit
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        // Emits the target 0.0f into the owner's animation with a null spec. The
                        // trailing 14 is passed as is.
                        val animation = (param as AnimationOwner).animation
                        val target = 0.0f
                        label = 1
                        if (FlowSource.emit(animation, target, null, this, 14) === suspended) outcome = suspended
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
            10 -> {
                var outcome: Any? = Unit
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        // Same emit as mode 9, but the param itself is the source, and it may be
                        // null by the cast.
                        val source = param as FlowSource?
                        val target = 0.0f
                        label = 1
                        if (FlowSource.emit(source, target, null, this, 14) === suspended) outcome = suspended
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
            11 -> {
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val signal = (param as SignalOwner).signal
                        label = 1
                        // Unlike most modes, this returns whatever the scoped block produced, both
                        // when it completes at once and when it resumes at label 1.
                        outcome = Scopes.runScoped(ScopedBlock(signal, null, 28), this)
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        outcome = result
                    }
                    else -> {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
            12 -> {
                val scope: CoroutineScope
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        // On the first run param already holds the scope from create. Waits one
                        // frame after another with a fresh handler while the scope's context is
                        // active, and returns Unit once it is no longer active.
                        scope = param as CoroutineScope
                    }
                    1 -> {
                        scope = param as CoroutineScope
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                var outcome: Any? = Unit
                while (Utils.isActive(scope.coroutineContext)) {
                    val handler = FrameHandler(1)
                    // param is stored before each wait so a label 1 resume can read the scope back
                    // from it.
                    param = scope
                    label = 1
                    if (FrameClocks.of(context).awaitFrame(handler, this) === suspended) {
                        outcome = suspended
                        break
                    }
                }
                return outcome
            }
            13 -> {
                val viewModel = param as AuthViewModel
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val repository = viewModel.repository
                        label = 1
                        // Runs a mode 5 instance for the repository on
                        // DispatcherHolder.background. This job resumes at label 1 with that
                        // instance's AuthResult.
                        outcome = Contexts.runOn(
                            DispatcherHolder.background,
                            TaskContinuation(repository, null, 5),
                            this
                        )
                        if (outcome === suspended) return suspended
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        outcome = result
                    }
                    else -> {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Only a Failure is reported: its code and message become an ErrorEvent passed to
                // the errors state. Success and null results are ignored, and the branch returns
                // Unit either way.
                val authResult = outcome as AuthResult?
                if (authResult is Failure) {
                    val errors = viewModel.errors
                    val event = ErrorEvent(authResult.code, authResult.message)
                    errors.updateState(null, event)
                }
                return Unit
            }
            14 -> {
                val node = param as PointerInputNode
                var outcome: Any? = Unit
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    } else {
                        ResultUtils.throwOnFailure(result)
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val handler: PointerInputEventHandler = node.handler
                    // The handler receives the node itself. Label 2 is set before the call, and a
                    // resume at label 1 or 2 only rethrows a failure.
                    label = 2
                    if (handler.invoke(node, this) === suspended) outcome = suspended
                }
                return outcome
            }
            15 -> {
                var outcome: Any? = Unit
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val worker = param as ScopedWorker?
                        label = 1
                        // Runs the worker, which may be null, inside a child scope through
                        // runScoped, and waits until that scope finishes.
                        val finished = Scopes.runScoped(WorkerBlock(worker, null, 0), this)
                        if (finished === suspended) outcome = suspended
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
            else -> {
                // Reached for mode 16 and any other unmatched mode: runs the startup task and
                // waits for it to finish.
                var outcome: Any? = Unit
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val task = param as StartupTask
                        label = 1
                        if (task.run(this) === suspended) outcome = suspended
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
        }
    }
}
