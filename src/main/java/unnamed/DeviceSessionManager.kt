/*
 * Keeps a device's activation session. Suspendable calls activate a device with a code, refresh
 * the stored session, and fetch details or a password over an HTTP service. Tokens and device ids
 * go into a preference store, and session fields go into a key-value holder that sessionFor reads
 * back into a SessionState. Each suspendable method is a small state machine over a continuation
 * frame, whose label records the step to resume at. The class also loads a two-part asset database
 * behind a one-shot latch and rebuilds a key-to-timeline map. Fields are untyped and each method
 * casts them to what it needs, so which methods work depends on the constructor used.
 */
package unnamed

import android.content.Context
import android.content.res.AssetManager
import android.os.Build

import java.io.IOException
import java.io.InputStream
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

class DeviceSessionManager {
    /**
     * Holds an AtomicBoolean, an HttpService or a PeriodInfo, depending on the constructor and the
     * method that reads it.
     */
    val transport: Any?
    var cache: Any? = null
    /**
     * Read as the asset name by openDatabase, as a DeviceIdentity by activateDevice, and as a
     * PeriodKey by updateTimelines.
     */
    var secondary: Any? = null
    /**
     * Read as the session field holder, as the timeline map used for fallbacks, or assigned the
     * first database chunk by readDatabase.
     */
    var persistentStore: Any? = null
    /**
     * Receives the second database chunk in readDatabase; updateTimelines reads it as a PeriodKey.
     */
    var policyClient: Any? = null
    var primary: Any? = null

    /**
     * Set up for the asset database: readDatabase counts the latch down once, and secondary names
     * the asset that openDatabase opens.
     */
    constructor() {
        transport = AtomicBoolean(false)
        cache = CountDownLatch(1)
        secondary = "PublicSuffixDatabase.list"
    }

    constructor(
        transport: Any?,
        cache: Any?,
        persistentStore: Any?,
        policyClient: Any?,
        primary: Any?,
        secondary: Any?
    ) {
        this.transport = transport
        this.cache = cache
        this.persistentStore = persistentStore
        this.policyClient = policyClient
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Set up for timeline tracking: the empty key list sends updateTimelines down its
     * primary/secondary branch, and the empty map means addTimelineFor finds no stored fallback at
     * first.
     */
    constructor(period: PeriodInfo) {
        transport = period
        cache = ArrayFrozenList.EMPTY
        persistentStore = FrozenMap.EMPTY
    }

    /**
     * Maps key to the new timeline when the timeline still contains the key's uid (indexOfPeriod
     * not -1). Otherwise it keeps the timeline stored for that key in the previous map, if there
     * is one. A null key, or a key found in neither, adds nothing.
     */
    fun addTimelineFor(builder: MapBuilder, key: PeriodKey?, timeline: MediaTimeline) {
        if (key != null) {
            if (timeline.indexOfPeriod(key.uid) != -1) {
                builder.put(key, timeline)
                return
            }
            val stored = (persistentStore as FrozenMap)[key] as MediaTimeline?
            if (stored != null) {
                builder.put(key, stored)
            }
        }
    }

    fun activateDevice(code: String?, completion: ContinuationFrame?): Any? {
        val store = cache as PreferenceStore
        // Reuse the caller's frame when it is resuming this call
        val frame: ActivationContinuation
        // The top bit of label marks a frame being resumed; subtracting Int.MIN_VALUE clears it,
        // so Int.MIN_VALUE + 1 becomes step 1.
        if (completion is ActivationContinuation && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label = completion.label - Int.MIN_VALUE
            frame = completion
        } else {
            frame = ActivationContinuation(this, completion)
        }
        var outcome = frame.result
        val label = frame.label
        var activationCode = code
        // Label 0 starts the request, label 1 resumes after it, and any other label is rejected
        // with null.
        if (label != 0) {
            if (label != 1) {
                ErrorLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            activationCode = frame.code
            try {
                // An IOException delivered with the resumed result becomes a Network failure, the
                // same as one thrown while starting the request.
                ResultChecks.throwOnFailure(outcome)
            } catch (e: IOException) {
                return Failure(ErrorKind.Network)
            }
        } else {
            // A failed result at step 0 is rethrown outside the IOException handler.
            ResultChecks.throwOnFailure(outcome)
            try {
                val service = transport as HttpService
                val request = AuthRequest(activationCode, (secondary as DeviceIdentity).id)
                // The code is kept in the frame because locals do not survive a suspension.
                frame.code = activationCode
                frame.label = 1
                outcome = service.activate(request, frame)
            } catch (e: IOException) {
                return Failure(ErrorKind.Network)
            }
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        val response = outcome as HttpResponse
        val parsed = SessionParser.parse(response)
        val raw = response.raw
        val status = raw.code
        val credentials: Credentials? = parsed?.credentials
        // Success needs the HTTP layer, the parsed body and its credentials all to agree. A 200
        // whose body reports failure falls through to the status checks.
        if (raw.successful && parsed != null && parsed.success && credentials != null) {
            val password = credentials.password
            val deviceId = credentials.deviceId
            store.put("nexus_jwt_token", parsed.token)
            store.put("nexus_device_id", deviceId)
            if (password != null) {
                store.put("nexus_device_password", password)
            }
            // Session fields come from the credentials object, while the manage URL comes from the
            // top-level response.
            saveSession(credentials.deviceId, credentials.status, credentials.trialEndsAt, credentials.activatedUntil, parsed.manageUrl)
            saveUpdateInfo(parsed)
            // The second flag is true only when a password was returned and stored.
            return Authenticated(sessionFor(deviceId), password != null, false)
        }
        // ifBlank maps a whitespace-only message to null, so a 403 carrying "  " ends in Forbidden
        // rather than RequiresAuth.
        if (status == 403 && parsed?.message?.ifBlank { null } != null) {
            if (parsed != null) {
                val token = parsed.token
                if (token != null) {
                    store.put("nexus_jwt_token", token)
                }
            }
            // The session falls back to the activation code as device id only when no device id is
            // stored yet.
            return RequiresAuth(Objects.requireNonNull(parsed?.message?.ifBlank { null }), sessionFor(activationCode))
        }
        if (status == 403) {
            return Forbidden.INSTANCE
        }
        if (status == 429) {
            return Failure(ErrorKind.RateLimited)
        }
        // Any other result is reported as Server, including a 2xx response that did not parse as a
        // success.
        return Failure(ErrorKind.Server)
    }

    fun currentSession(): SessionState? {
        val prefs = (cache as PreferenceStore).prefs as StringPreferences
        // The explicitly stored id takes priority over the generated one. Null is returned only
        // when neither is stored.
        var deviceId = prefs.getString("nexus_device_id", null)
        if (deviceId == null) {
            deviceId = prefs.getString("nexus_generated_device_id", null)
        }
        if (deviceId != null) {
            return sessionFor(deviceId)
        }
        return null
    }

    /**
     * A stored device id overrides fallbackId. Status, dates and manage URL come from the holder,
     * and the password comes from preferences.
     */
    fun sessionFor(fallbackId: String?): SessionState {
        val store: StateHolder2 = persistentStore as StateHolder2
        val prefs = (cache as PreferenceStore).prefs as StringPreferences
        var deviceId = prefs.getString("nexus_device_id", null)
        if (deviceId == null) {
            deviceId = fallbackId
        }
        // A status string outside the four known values, or a missing one, becomes Unknown.
        return SessionState(
            deviceId,
            when (store.readValue("session_status")) {
                "active" -> SessionStatus.Active
                "expired" -> SessionStatus.Expired
                "blocked" -> SessionStatus.Blocked
                "trial" -> SessionStatus.Trial
                else -> SessionStatus.Unknown
            },
            store.readValue("session_trial_ends_at"),
            store.readValue("session_activated_until"),
            prefs.getString("nexus_device_password", null),
            store.readValue("session_manage_url")
        )
    }

    fun refreshSession(deviceId: String?, completion: ContinuationFrame?): Any? {
        // Reuse the caller's frame when it is resuming this call
        val frame: RefreshContinuation
        if (completion is RefreshContinuation && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label = completion.label - Int.MIN_VALUE
            frame = completion
        } else {
            frame = RefreshContinuation(this, completion)
        }
        var outcome = frame.result
        val label = frame.label
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var current = deviceId
        // Label 2 means a re-activation finished through this frame, and its result is returned
        // unchanged.
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    ResultChecks.throwOnFailure(outcome)
                    return outcome
                }
                ErrorLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            current = frame.deviceId
            try {
                ResultChecks.throwOnFailure(outcome)
            } catch (e: IOException) {
                // On network failure the cached session is returned with the third flag set,
                // instead of an error.
                return Authenticated(sessionFor(current), false, true)
            }
        } else {
            ResultChecks.throwOnFailure(outcome)
            try {
                val service = transport as HttpService
                frame.deviceId = current
                frame.label = 1
                // Only fixed platform and version strings are passed. The device id is kept in the
                // frame for the steps after the response.
                outcome = service.checkSession("android", "3.0.0", frame)
                if (outcome === suspended) {
                    return suspended
                }
            } catch (e: IOException) {
                return Authenticated(sessionFor(current), false, true)
            }
        }
        val response = outcome as HttpResponse
        val parsed = SessionParser.parse(response)
        val raw = response.raw
        val status = raw.code
        if (raw.successful && parsed != null && parsed.success) {
            saveSession(current, parsed.status, parsed.trialEndsAt, parsed.activatedUntil, parsed.manageUrl)
            saveUpdateInfo(parsed)
            return Authenticated(sessionFor(current), false, false)
        }
        if (status == 403 && parsed?.message?.ifBlank { null } != null) {
            return RequiresAuth(Objects.requireNonNull(parsed?.message?.ifBlank { null }), sessionFor(current))
        }
        // Statuses other than 401 and 404, including 429 and 5xx, keep the cached session with the
        // third flag set.
        if (status != 401 && status != 404) {
            return Authenticated(sessionFor(current), false, true)
        }
        // The stored token is no longer accepted: drop it and activate again
        (cache as PreferenceStore).put("nexus_jwt_token", null)
        // Setting label 2 before calling activateDevice with this frame as completion makes the
        // later resume return the activation result directly.
        frame.deviceId = null
        frame.label = 2
        val result = activateDevice(current, frame)
        if (result === suspended) {
            return suspended
        }
        return result
    }

    @Throws(IOException::class)
    fun openDatabase(): InputSource? {
        // The assets come from the application context held by the runtime platform. Any null
        // along that chain ends in the not-initialized branch.
        val platform = RuntimePlatform.current
        val provider = if (platform != null) platform as AndroidContextProvider else null
        val context: Context? = provider?.context()
        val assets: AssetManager? = context?.assets
        if (assets == null) {
            // The null fingerprint selects the message about running without a device runtime;
            // either way the call logs and returns null.
            if (Build.FINGERPRINT == null) {
                ErrorLogger.illegalState("Platform applicationContext not initialized. Possibly running Android unit test without Robolectric. Android tests should run with Robolectric and call OkHttp.initialize before test")
                return null
            }
            ErrorLogger.illegalState("Platform applicationContext not initialized. Startup Initializer possibly disabled, call OkHttp.initialize before test.")
            return null
        }
        // The asset name is secondary, as set by the first constructor.
        val stream: InputStream = assets.open(secondary as String)
        return IoStreams.source(stream)
    }

    /**
     * Runs the block in mode 0 on the IO dispatcher and returns the details of the SessionResponse
     * it produces, or null when it produces none.
     */
    fun fetchDetails(completion: ContinuationFrame?): Any? {
        // Reuse the caller's frame when it is resuming this call
        val frame: DetailsContinuation
        if (completion is DetailsContinuation && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label = completion.label - Int.MIN_VALUE
            frame = completion
        } else {
            frame = DetailsContinuation(this, completion)
        }
        var outcome = frame.result
        val label = frame.label
        if (label != 0) {
            if (label != 1) {
                ErrorLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(outcome)
        } else {
            ResultChecks.throwOnFailure(outcome)
            val block = FetchBlock(this, null, 0)
            frame.label = 1
            outcome = Builders.withContext(IoDispatcher.INSTANCE, IoBlock(block, null, 0), frame)
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        val response = outcome as SessionResponse?
        if (response != null) {
            return response.details
        }
        return null
    }

    @Throws(IOException::class)
    fun readDatabase() {
        // The finally block counts the latch down even when opening or reading fails, so threads
        // waiting on it are always released.
        try {
            val buffer = SourceBuffer(openDatabase())
            val first: ByteChunk
            val second: ByteChunk
            try {
                // Each chunk is an int length followed by that many bytes. A first int of 3 reads
                // three bytes, and then the second length is read.
                first = buffer.readBytes(buffer.readInt().toLong())
                second = buffer.readBytes(buffer.readInt().toLong())
            } catch (e: Throwable) {
                // The buffer is closed with the original error attached, and that error is then
                // rethrown.
                Closeables.closeWith(buffer, e)
                throw e
            }
            buffer.close()
            // Both chunks are published in one synchronized block, so code that locks on this
            // instance sees both or neither.
            synchronized(this) {
                persistentStore = first
                policyClient = second
            }
        } finally {
            (cache as CountDownLatch).countDown()
        }
    }

    /**
     * Same flow as fetchDetails, but with block mode 1. A returned password is stored in
     * preferences before it is returned.
     */
    fun fetchPassword(completion: ContinuationFrame?): Any? {
        // Reuse the caller's frame when it is resuming this call
        val frame: PasswordContinuation
        if (completion is PasswordContinuation && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label = completion.label - Int.MIN_VALUE
            frame = completion
        } else {
            frame = PasswordContinuation(this, completion)
        }
        var outcome = frame.result
        val label = frame.label
        if (label != 0) {
            if (label != 1) {
                ErrorLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(outcome)
        } else {
            ResultChecks.throwOnFailure(outcome)
            val block = FetchBlock(this, null, 1)
            frame.label = 1
            outcome = Builders.withContext(IoDispatcher.INSTANCE, IoBlock(block, null, 0), frame)
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        val response = outcome as SessionResponse?
        if (response != null) {
            val password = response.password
            if (password != null) {
                (cache as PreferenceStore).put("nexus_device_password", password)
                return password
            }
        }
        return null
    }

    /**
     * Status and the two dates are overwritten even with null. The manage URL is written only when
     * present, so a null keeps the earlier value.
     */
    fun saveSession(deviceId: String?, status: String?, trialEndsAt: String?, activatedUntil: String?, manageUrl: String?) {
        (cache as PreferenceStore).put("nexus_device_id", deviceId)
        val store = persistentStore as StateHolder2
        store.writeValue("session_status", status)
        store.writeValue("session_trial_ends_at", trialEndsAt)
        store.writeValue("session_activated_until", activatedUntil)
        manageUrl?.let { store.writeValue("session_manage_url", it) }
    }

    fun saveUpdateInfo(response: SessionResponse) {
        val store = persistentStore as StateHolder2
        val latest = response.latestVersion
        // A null or blank latest version is stored as null, so readers see no update rather than
        // an empty string.
        store.writeValue("session_latest_version", if (latest == null || StringChecks.isBlank(latest)) null else latest)
        val url = response.updateUrl
        store.writeValue("session_update_url", if (url != null && !StringChecks.isBlank(url)) url else null)
    }

    /**
     * With a non-empty key list, every listed key is mapped, plus policyClient if it is not
     * listed. Otherwise primary, secondary and policyClient are mapped, skipping any equal to one
     * already handled.
     */
    fun updateTimelines(timeline: MediaTimeline) {
        val builder = MapBuilder(4)
        if (!(cache as FrozenList).isEmpty()) {
            val keys = cache as FrozenList
            for (i in 0 until keys.size) {
                addTimelineFor(builder, keys[i] as PeriodKey?, timeline)
            }
            // Without this check a listed policyClient key would be put twice.
            if (!keys.contains(policyClient as PeriodKey?)) {
                addTimelineFor(builder, policyClient as PeriodKey?, timeline)
            }
        } else {
            addTimelineFor(builder, primary as PeriodKey?, timeline)
            if (!Objects.equals(secondary as PeriodKey?, primary as PeriodKey?)) {
                addTimelineFor(builder, secondary as PeriodKey?, timeline)
            }
            if (!Objects.equals(policyClient as PeriodKey?, primary as PeriodKey?) &&
                !Objects.equals(policyClient as PeriodKey?, secondary as PeriodKey?)
            ) {
                addTimelineFor(builder, policyClient as PeriodKey?, timeline)
            }
        }
        // The new map replaces the old one, so the next call's fallbacks see only the timelines
        // kept here.
        persistentStore = builder.build(true)
    }
}
