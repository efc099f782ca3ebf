/*
 * Bundles unrelated roles into one class. The constructor used fixes the role and records it in
 * kind, and the untyped fields store and state hold that role's collaborators. Each method casts
 * store and state to the types its role needs, so it only works on an instance built for that role
 * and fails at the cast otherwise. Roles include a timestamp search over a peeked byte window, a
 * seven-per-type slot limit, flow collecting and combining, response-callback forwarding, a
 * saved-state registry front end, prefixed SharedPreferences access, layout position dispatch and
 * a fling offset animator.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.Collections

// Multi-purpose holder; [kind] selects the role an instance plays and what [store] and [state] hold.
class StateHolder2 : FlowSource, Searchable, Reducible, Callback, Lifecycled, Holder, Parsable {
    @JvmField
    val kind: Int
    @JvmField
    var store: Any? = null
    @JvmField
    var state: Any? = null

    /**
     * Peeks at most 20000 bytes from the input position without consuming them and scans for
     * 4-byte words equal to 442. After each one it reads an SCR and converts it through the
     * TimeAdjuster in store. It returns type -1 with the time when the first SCR already lies past
     * seekPosition. It returns type 0 with a byte position when the target falls before a later
     * SCR or within 100000 µs of one. Type -2 carries the last time and pack end when every SCR is
     * earlier, and NO_RESULT means no SCR was read.
     */
    override fun searchForTimestamp(extractorInput: MediaInput, seekPosition: Long): TimestampMatch {
        val initialPosition = extractorInput.getPosition()
        // Example: length 50000 and position 45000 give a 5000-byte window; a longer remainder is
        // capped at 20000.
        val bytesToSearch = Math.min(20000L, extractorInput.getLength() - initialPosition).toInt()
        val buffer = this.state as ParsableBytes
        buffer.reset(bytesToSearch)
        extractorInput.peekFully(buffer.data, 0, bytesToSearch)
        var lastPacketEnd = -1
        var firstScrByteOffset = -1
        // -9223372036854775807 is the no-time sentinel, both for an unreadable SCR and for
        // packetStartTimeUs until a first SCR is accepted.
        var packetStartTimeUs = -9223372036854775807L
        while (buffer.bytesLeft() >= 4) {
            if (StartCodes.peekInt(buffer.data, buffer.position) != 442) {
                // Advancing one byte at a time finds a start word at any alignment.
                buffer.skipBytes(1)
                continue
            }
            buffer.skipBytes(4)
            val scrValue = ScrParser.readScrValue(buffer)
            if (scrValue != -9223372036854775807L) {
                val timeUs = (this.store as TimeAdjuster).adjustTsTimestamp(scrValue)
                if (timeUs > seekPosition) {
                    if (packetStartTimeUs == -9223372036854775807L) {
                        return TimestampMatch(-1, timeUs, initialPosition)
                    }
                    // An overshoot after an earlier SCR returns the buffer position recorded just
                    // after that earlier SCR, with no time.
                    return TimestampMatch(0, -9223372036854775807L, initialPosition + firstScrByteOffset)
                }
                packetStartTimeUs = timeUs
                val scrBytePosition = buffer.position
                // Example: seekPosition 5000000 and timeUs 4950000 give 5050000, which is past the
                // target, so this SCR's position is returned. timeUs 4800000 gives 4900000, so the
                // position is recorded and the scan goes on.
                if (100000L + packetStartTimeUs > seekPosition) {
                    return TimestampMatch(0, -9223372036854775807L, initialPosition + scrBytePosition)
                }
                firstScrByteOffset = scrBytePosition
            }

            // Moving to the limit gives up the rest of the window whenever a header or length
            // field is cut off by its end.
            val skipCount = buffer.limit
            // Skips the pack header, an optional system header and the PES packets after it
            run skipPack@{
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(skipCount)
                } else {
                    buffer.skipBytes(9)
                    // The low three bits give a stuffing length from 0 to 7.
                    val realStuffingSize = buffer.readUnsignedByte() and 7
                    if (buffer.bytesLeft() < realStuffingSize) {
                        buffer.setPosition(skipCount)
                    } else {
                        buffer.skipBytes(realStuffingSize)
                        if (buffer.bytesLeft() >= 4) {
                            if (StartCodes.peekInt(buffer.data, buffer.position) == 443) {
                                buffer.skipBytes(4)
                                val systemHeaderLength = buffer.readUnsignedShort()
                                if (buffer.bytesLeft() < systemHeaderLength) {
                                    buffer.setPosition(skipCount)
                                    return@skipPack
                                }
                                buffer.skipBytes(systemHeaderLength)
                            }
                            while (buffer.bytesLeft() >= 4) {
                                val startCodePrefixAndId = StartCodes.peekInt(buffer.data, buffer.position)
                                // Stops at the next 442 word, at 441, or at any word whose first
                                // three bytes are not 0, 0, 1 (value ushr 8 other than 1).
                                if (startCodePrefixAndId == 442 || startCodePrefixAndId == 441 || startCodePrefixAndId ushr 8 != 1) {
                                    break
                                }
                                buffer.skipBytes(4)
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(skipCount)
                                    break
                                }
                                val pesPacketLength = buffer.readUnsignedShort()
                                // Clamping to the limit means a packet longer than the window ends
                                // the scan there instead of overrunning.
                                buffer.setPosition(Math.min(buffer.limit, buffer.position + pesPacketLength))
                            }
                        } else {
                            buffer.setPosition(skipCount)
                        }
                    }
                }
            }
            // Feeds the -2 result, which points just past the last pack scanned.
            lastPacketEnd = buffer.position
        }
        if (packetStartTimeUs != -9223372036854775807L) {
            return TimestampMatch(-2, packetStartTimeUs, initialPosition + lastPacketEnd)
        }
        return TimestampMatch.NO_RESULT
    }

    // Keeps at most seven slots per content type
    override fun retainSlots(set: SlotIdSet) {
        val currentSeenCounts = state as ObjectCounts
        // Counts start fresh on each call, so earlier calls have no effect.
        currentSeenCounts.clear()
        val scatter = set.scatterSet as ScatterStore
        val objects = scatter.elements
        val metadata = scatter.metadata

        // Walks the elements in linked order from head. Each metadata word holds the next index in
        // bits 31 to 61, and Int.MAX_VALUE ends the chain. The next index is read before any
        // removal, so removing the current element does not break the walk.
        var index = scatter.head
        while (index != Int.MAX_VALUE) {
            val value = (metadata[index] shr 31 and 0x7FFFFFFFL).toInt()
            val element = objects[index]
            val contentType = (store as ContentTypeFunction).contentTypeOf(element)

            val slot = currentSeenCounts.findIndex(contentType)
            var count = if (slot >= 0) currentSeenCounts.values[slot] else 0
            // Example: nine elements of one content type keep the first seven in walk order and
            // lose the last two; the count stays at 7, so every further element of that type is
            // removed.
            if (count == 7) {
                set.remove(element)
            } else {
                count++
                currentSeenCounts.put(count, contentType)
            }
            index = value
        }
    }

    override fun areCompatible(first: Any?, second: Any?): Boolean {
        val segmentConverter = store as ContentTypeFunction
        // Two items are compatible exactly when contentTypeOf gives equal values for both, as
        // judged by Strings.objectsEqual.
        return Strings.objectsEqual(segmentConverter.contentTypeOf(first), segmentConverter.contentTypeOf(second))
    }

    override fun cancel() {
        // Only the call that moves the flag from 0 to 1 cancels, so repeated cancel calls reach
        // cancelTask at most once.
        if ((state as AtomicFlag).compareAndSet(0, 1)) {
            (store as CancellableTask).cancelTask()
        }
    }

    /**
     * Kind 0 collects upstream through a VariantCollector whose own abort ends collection quietly.
     * Kinds 1, 2 and 3 combine the flow array in store with a step taken from state, and kind 22
     * maps each parental state. Kind 15 and every other kind wrap the handler in VariantCollector
     * variant 4 or 5. Any result other than the suspension marker is returned as Unit.
     */
    override fun collect(exceptionHandler: ExceptionHandler, continuation: CoroutineContinuation): Any? {
        val unit = UnitObject.INSTANCE
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (this.kind) {
            0 -> {
                // The MIN_VALUE bit marks a frame being resumed: the bit is cleared and the frame
                // reused, keeping its label, while any other continuation gets a new
                // CollectContinuation wrapping it.
                val frame = if (continuation is CollectContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    continuation
                } else {
                    CollectContinuation(this, continuation)
                }
                val result = frame.result
                val label = frame.label
                val collector: VariantCollector
                val abort: FlowAbortedException
                // Label 1 means upstream.collect suspended earlier; a FlowAbortedException from
                // its result is handled below like one thrown directly.
                if (label != 0) {
                    if (label != 1) {
                        ErrorLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    collector = frame.collector
                    try {
                        Failures.throwOnFailure(result)
                        return unit
                    } catch (e: FlowAbortedException) {
                        abort = e
                    }
                } else {
                    Failures.throwOnFailure(result)
                    val upstream = this.store as UpstreamFlow
                    collector = VariantCollector(1, this.state as CollectFunction, exceptionHandler)
                    try {
                        // The collector and label are stored before the call, so a resumed collect
                        // compares aborts against the same collector.
                        frame.collector = collector
                        frame.label = 1
                        if (upstream.collect(collector, frame) === suspended) {
                            return suspended
                        }
                        return unit
                    } catch (e: FlowAbortedException) {
                        abort = e
                    }
                }
                // Only an abort raised by this collector ends the collection quietly
                if (abort.owner !== collector) {
                    throw abort
                }
                // After a quiet abort, the caller's context is checked before Unit is returned.
                RuntimeHelpers.ensureActive(frame.callContext)
                return unit
            }
            1 -> {
                val flows = this.store as Array<FlowSource>
                // Kinds 1, 2 and 3 differ only in the step type cast from state and the number
                // passed to CombineStep.
                val result = FlowCombiner.combineInternal(continuation, exceptionHandler, CombineStep(null, (this.state as CombineTransform) as CoroutineImpl, 1), flows)
                return if (result === suspended) result else unit
            }
            2 -> {
                val flows = this.store as Array<FlowSource>
                val result = FlowCombiner.combineInternal(continuation, exceptionHandler, CombineStep(null, (this.state as CombineMapper) as CoroutineImpl, 2), flows)
                return if (result === suspended) result else unit
            }
            3 -> {
                val flows = this.store as Array<FlowSource>
                val result = FlowCombiner.combineInternal(continuation, exceptionHandler, CombineStep(null, (this.state as CombineReducer) as CoroutineImpl, 3), flows)
                return if (result === suspended) result else unit
            }
            22 -> {
                // The parental state's locked ids of one content type (state holds the ChannelType), while they hold.
                val result = (this.store as FlowSource).collect(ExceptionHandler { value, next ->
                    val parental = value as ParentalState
                    // A ChannelType with no entry still emits, with an empty set of locks.
                    exceptionHandler.emit(MappedState.locks(parental, parental.lockedCategories[this.state] as Set<*>? ?: emptySet<Any?>()), next)
                }, continuation)
                return if (result === suspended) result else unit
            }
            15 -> {
                val result = (this.store as FlowSource).collect(VariantCollector(4, exceptionHandler, this.state as TransformStep, false), continuation)
                return if (result === suspended) result else unit
            }
            else -> {
                val result = (this.store as FlowSource).collect(VariantCollector(5, exceptionHandler, this.state as MapStep, false), continuation)
                return if (result === suspended) result else unit
            }
        }
    }

    override fun listFor(integer: Int?): List<Any?> {
        // The inner holder's list is always fetched with null, whatever integer was passed.
        val list = (store as Holder).listFor(null)
        val writer = state as GroupWriter
        val parent = writer.parent
        // A negative parent means the writer has no open group, so the inner list comes back
        // unchanged. Otherwise a trace for the parent group and its data index is joined to it by
        // ListOps.plus.
        if (parent < 0) {
            return list
        }
        return ListOps.plus(TraceBuilder.traceFor(writer, integer, parent, writer.dataIndex(parent, writer.groups)), list)
    }

    override fun onResponse(response: RawResponse) {
        val callback = store as ResponseCallback
        val dispatcher = state as CommandDispatcher
        // A parse failure goes to callback.onFailure and ends the call, so onResponse is never
        // reached for that response. A throwable from either callback is printed instead of
        // propagating, unless throwIfFatal rethrows it.
        val parsed = try {
            dispatcher.parse(response)
        } catch (th: Throwable) {
            ErrorUtils.throwIfFatal(th)
            try {
                callback.onFailure(dispatcher, th)
            } catch (failure: Throwable) {
                ErrorUtils.throwIfFatal(failure)
                failure.printStackTrace()
            }
            return
        }
        try {
            callback.onResponse(dispatcher, parsed)
        } catch (th: Throwable) {
            ErrorUtils.throwIfFatal(th)
            th.printStackTrace()
        }
    }

    override fun isEnabled(): Boolean { return (store as Holder).isEnabled() }

    override fun onSeekFinished() {
        val parsableByteArray = state as ParsableBytes
        val empty = EmptyArrays.EMPTY_BYTES
        // Swapping in the shared empty array drops the peeked bytes; searchForTimestamp resets the
        // buffer to the size it needs on its next call.
        parsableByteArray.replaceData(empty, empty.size)
    }

    /**
     * After release, any method that casts store or state fails until they are set again.
     */
    fun release() {
        store = null
        state = null
    }

    /**
     * Hands out the restored bundle stored under key only once: the entry is removed, so a second
     * call for the same key returns null. Taking the last entry drops the whole restored state.
     * Calling before a restore has run is reported as an illegal state.
     */
    fun consumeRestoredState(key: String): Bundle? {
        val registry = store as SavedStateCore
        if (registry.isRestored) {
            val bundle = registry.restoredState
            if (bundle == null) {
                return null
            }
            val consumed = if (bundle.containsKey(key)) RuntimeHelpers.requireBundle(key, bundle) else null
            bundle.remove(key)
            if (bundle.isEmpty()) {
                registry.restoredState = null
            }
            return consumed
        }
        ErrorLogger.illegalState("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state")
        return null
    }

    /**
     * Sorts the queued nodes with DepthComparator and moves them into a reusable array held in
     * state, sized at least max(16, queue size). The queue is cleared before dispatching, so nodes
     * queued during dispatch wait for a later call. Nodes are then visited from the last sorted
     * entry to the first.
     */
    fun dispatch() {
        val mutableVector = store as GrowableArray
        val comparator = DepthComparator.INSTANCE
        val content = mutableVector.content
        val count = mutableVector.size
        var index = 0
        Arrays.sort(content, 0, count, comparator)
        var size = mutableVector.size
        var nodes = state as Array<LayoutTreeNode?>?
        if (nodes == null || nodes.size < size) {
            nodes = arrayOfNulls<LayoutTreeNode>(Math.max(16, size))
        }
        // State stays null while the loop runs, so a nested dispatch allocates its own array
        // instead of overwriting this one; the array is put back at the end.
        state = null
        while (index < size) {
            nodes[index] = mutableVector.content[index] as LayoutTreeNode?
            index++
        }
        mutableVector.clear()
        size--
        while (-1 < size) {
            val nodeVal = nodes[size]!!
            if (nodeVal.needsPositionDispatch) {
                dispatchPositioned(nodeVal)
            }
            // Each slot is cleared once visited, so the kept array holds no node references
            // between calls.
            nodes[size] = null
            size--
        }
        state = nodes
    }

    override fun onFailure(call: CallHandle, iOException: IOException) {
        // The IO failure is forwarded with the dispatcher in state; a throwable from the callback
        // is printed unless throwIfFatal rethrows it.
        try {
            (store as ResponseCallback).onFailure(state as CommandDispatcher, iOException)
        } catch (th: Throwable) {
            ErrorUtils.throwIfFatal(th)
            th.printStackTrace()
        }
    }

    fun currentPolicy(): LayoutPolicy {
        // Reads the value of the state built from the policy in the layout-node constructor.
        val ref = (state as StateRef).getValue()
        return ref as LayoutPolicy
    }

    fun getProvider(key: String): StateProvider? {
        val registry = store as SavedStateCore
        // A linear scan under the registry lock returns the provider of the first key equal to
        // key, or null when none matches.
        synchronized(registry.lock) {
            val iterator = registry.providers.entries.iterator()
            var found: StateProvider?
            do {
                val hasNext = iterator.hasNext()
                found = null
                if (!hasNext) {
                    return found
                }
                val entry = iterator.next() as Map.Entry<*, *>
                val entryKey = entry.key as String
                val value = entry.value as StateProvider
                if (Strings.objectsEqual(entryKey, key)) {
                    found = value
                }
            } while (found == null)
            return found
        }
    }

    @Synchronized
    fun snapshot(): Map<Any?, Any?> {
        val map = state as Map<Any?, Any?>?
        if (map == null) {
            val hashMap = store as HashMap<Any?, Any?>
            val unMap = Collections.unmodifiableMap(HashMap(hashMap))
            state = unMap
            return unMap
        }
        return map
    }

    fun readValue(currentString: String): String? {
        // Keys are the prefix in store followed by the given string, so prefix "user_" and "token"
        // read "user_token". A missing key gives null.
        val realString = (state as SharedPreferences).getString((store as String) + currentString, null)
        if (realString == null) {
            return null
        }
        return realString
    }

    /**
     * Attaches the registry if needed. A restore is accepted only while the owner's lifecycle is
     * below STARTED, and only once. The nested bundle under the registry key, or null when absent,
     * becomes the restored state. A second restore, or one at STARTED or later, is reported as an
     * error.
     */
    fun performRestore(bundle: Bundle?) {
        val registry = store as SavedStateCore
        val owner = registry.owner
        if (!registry.attached) {
            registry.performAttach()
        }
        if (owner.lifecycle().currentState.compareTo(LifecyclePhase.STARTED) < 0) {
            if (!registry.isRestored) {
                registry.restoredState = if (bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key"))
                    RuntimeHelpers.requireBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle) else null
                registry.isRestored = true
                return
            }
            ErrorLogger.illegalState("SavedStateRegistry was already restored.")
            return
        }
        StateErrors.failWithState(owner.lifecycle().currentState, "performRestore cannot be called when owner is ")
    }

    /**
     * Starts from restored entries that were never consumed, then writes each provider's bundle
     * under its key, replacing any leftover with the same key. Providers are read under the lock,
     * and an empty result leaves the target bundle untouched.
     */
    fun performSave(bundle: Bundle) {
        val registry = store as SavedStateCore
        val saved = SharedUtils.bundleOf(*Arrays.copyOf(arrayOf<NamedValue>(), 0))
        val restored = registry.restoredState
        if (restored != null) {
            saved.putAll(restored)
        }
        synchronized(registry.lock) {
            for (entry in registry.providers.entries) {
                val key = entry.key as String
                val providerState = (entry.value as StateProvider).saveState()
                saved.putBundle(key, providerState)
            }
        }
        if (!saved.isEmpty()) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", saved)
        }
    }

    override fun toInstant(): InstantValue {
        // Always throws: the message joins the text in store with the input in state, passed
        // through Checks.truncate with 64 and set in quotes.
        throw InstantParseException(StringBuilder(store as String).append(" when parsing an Instant from \"")
                .append(Checks.truncate(64, state as String)).append('"').toString())
    }

    fun writeValue(key: String, value: String?) {
        // A null value removes the prefixed key; apply updates the preferences in memory and
        // writes them to disk asynchronously.
        val editor = (state as SharedPreferences).edit()
        if (value == null) {
            editor.remove((store as String) + key)
        } else {
            editor.putString((store as String) + key, value)
        }
        editor.apply()
    }

    @Throws(GeneralSecurityException::class)
    fun registerWrapper(primitiveWrapper: WrapperSpec?) {
        val primitives = state as HashMap<Any?, Any?>
        if (primitiveWrapper == null) {
            throw NullPointerException("wrapper must be non-null")
        }
        val primClass = primitiveWrapper.inputPrimitiveClass()
        if (primitives.containsKey(primClass)) {
            val existingWrapper = primitives[primClass] as WrapperSpec
            if (existingWrapper.equals(primitiveWrapper) && primitiveWrapper.equals(existingWrapper)) {
                return
            }
            SecurityErrors.raiseMismatch(primClass, "Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type")
            return
        }
        primitives.put(primClass, primitiveWrapper)
    }

    fun registerProvider(key: String, provider: StateProvider) {
        val registry = store as SavedStateCore
        synchronized(registry.lock) {
            // Each key can be registered only once; a duplicate throws and the first provider
            // stays.
            if (registry.providers.containsKey(key)) {
                throw IllegalArgumentException("SavedStateProvider with the given key is already registered")
            }
            registry.providers.put(key, provider)
        }
    }

    fun scheduleRecreation() {
        // Allowed only while the registry permits saving state. The RecreatorProvider is created
        // once and kept in state, and AutoRecreatedEntry must have a no-argument constructor. Its
        // class name is added on every call.
        if ((store as SavedStateCore).isAllowingSavingState) {
            var r = state as RecreatorProvider?
            if (r == null) {
                r = RecreatorProvider(this)
            }
            state = r
            try {
                AutoRecreatedEntry::class.java.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                throw IllegalArgumentException("Class " + AutoRecreatedEntry::class.java.simpleName + " must have default constructor in order to be automatically recreated", e)
            }
            val recreatorProvider = state as RecreatorProvider?
            if (recreatorProvider != null) {
                recreatorProvider.classNames.add(AutoRecreatedEntry::class.java.name)
            }
        } else {
            ErrorLogger.illegalState("Can not perform this action after onSaveInstanceState")
        }
    }

    fun resetAnimation() {
        // Cancels the running fling job, if any, and starts over from a resting animation at 0.
        val resumableState: TaskJob? = this.store as StandaloneJob?
        if (resumableState != null) {
            resumableState.cancelWith(null)
        }
        this.state = AnimState(VectorConverters.FLOAT, 0.0f, null, 60)
    }

    // Deltas of at most one dp are ignored
    fun animateOffset(delta: Float, density: DensityScale, coroutineScope: LaunchScope) {
        // One dp is converted to pixels with the given density: at 2.5 pixels per dp, a delta of 2
        // is dropped and 3 proceeds. When that pixel value is positive, no negative delta passes.
        if (delta <= density.dpToPx(1.0f)) {
            return
        }

        // The current snapshot is made current for the reads and writes below and restored in
        // finally, even when a step throws.
        val snapshot = SnapshotOps.current()
        val observer = if (snapshot != null) snapshot.readObserver() else null
        val previous = SnapshotOps.makeCurrent(snapshot)
        try {
            // Example: a current value of 10 and a delta of 25 give a target of -15, used only
            // when an animation is already running.
            val target = ((state as AnimState).valueState.getValue() as Number).toFloat() - delta
            val resumableState: TaskJob? = this.store as StandaloneJob?
            if (resumableState != null) {
                resumableState.cancelWith(null)
            }
            val current = state as AnimState
            if (current.isRunning) {
                state = AnimStates.copyWithValue(current, target)
            } else {
                state = AnimState(VectorConverters.FLOAT, -delta, null, 60)
            }
            val callback = FlingTask(this, null, 3)
            // The launched job is kept in store so the next call or resetAnimation can cancel it
            // first.
            store = Launcher.launch(coroutineScope, null, callback, 3)
        } finally {
            SnapshotOps.restoreCurrent(snapshot, previous, observer)
        }
    }

    constructor(kind: Int) {
        this.kind = kind

        // Kind 5 leaves both fields null, 8 sets only store to a map, 14 sets only state to a zero
        // float animation, and 17, 19, 25 and 27 set the containers below. Every other kind gets
        // two empty ArrayLists.
        when (kind) {
            5 -> {
            }
            8 -> {
                this.store = HashMap<Any?, Any?>()
            }
            14 -> {
                val converter = VectorConverters.FLOAT
                val zero: Float = 0.0f
                // The zero animation starts with both long fields at Long.MIN_VALUE.
                this.state = AnimState(converter, zero, converter.toVector.convert(zero) as AnimVector, Long.MIN_VALUE, Long.MIN_VALUE, false)
            }
            17 -> {
                this.store = MutableEntries()
                this.state = MutableEntries()
            }
            19 -> {
                this.store = GrowableArray(arrayOfNulls<LayoutTreeNode>(16))
            }
            25 -> {
                this.store = HashMap<Any?, Any?>()
                this.state = HashMap<Any?, Any?>()
            }
            27 -> {
                this.store = LinkedHashMap<Any?, Any?>()
                this.state = LinkedHashMap<Any?, Any?>()
            }
            else -> {
                this.store = ArrayList<Any?>()
                this.state = ArrayList<Any?>()
            }
        }
    }

    constructor(registry: SavedStateCore, kind: Int) {
        this.kind = kind

        // Kind 29 also builds a kind 28 holder over the same registry and keeps it in state.
        if (kind != 29) {
            this.store = registry
        } else {
            this.store = registry
            this.state = StateHolder2(registry, 28)
        }
    }

    constructor(layoutNode: LayoutTreeNode, policy: LayoutPolicy) {
        this.kind = 11
        this.store = layoutNode
        this.state = StateHolders.mutableStateOf(policy)
    }

    constructor(task: CancellableTask) {
        this.kind = 20
        this.store = task
        this.state = AtomicFlag(0)
    }

    /**
     * Both maps are copied, so later edits to the MapPair do not reach this holder.
     */
    constructor(maps: MapPair) : this(
            25,
            HashMap<Any?, Any?>(maps.primary),
            HashMap<Any?, Any?>(maps.secondary)
    )

    constructor(context: Context, prefsName: String, keyPrefix: String) {
        this.kind = 23
        this.store = keyPrefix
        // Mode 0 is Context.MODE_PRIVATE.
        this.state = context.getSharedPreferences(prefsName, 0)
    }

    constructor(timeAdjuster: TimeAdjuster) {
        this.kind = 26
        this.store = timeAdjuster
        this.state = ParsableBytes()
    }

    constructor(kind: Int, store: Any?, state: Any?) {
        this.kind = kind
        this.store = store
        this.state = state
    }

    constructor(contentTypes: ContentTypeFunction) {
        this.kind = 13
        this.store = contentTypes
        val emptyCounts = EmptyMaps.EMPTY_COUNTS
        this.state = ObjectCounts()
    }

    constructor(commandDispatcher: CommandDispatcher, callback: ResponseCallback) : this(18, callback, commandDispatcher)

    constructor(list: ArrayList<*>, positions: ArrayList<*>) {
        this.kind = 6
        val size = list.size

        // Copies two parallel lists into primitive arrays: list must hold Ints and positions
        // Floats, and positions needs at least as many entries as list.
        this.store = IntArray(size)
        this.state = FloatArray(size)

        for (i in 0 until size) {
            (this.store as IntArray)[i] = list[i] as Int
            (this.state as FloatArray)[i] = positions[i] as Float
        }
    }

    /**
     * Two stops at 0 and 1; the three-value form adds a middle stop at 0.5.
     */
    constructor(start: Int, end: Int) : this(6, intArrayOf(start, end), floatArrayOf(0.0f, 1.0f))

    constructor(start: Int, mid: Int, end: Int) : this(6, intArrayOf(start, mid, end), floatArrayOf(0.0f, 0.5f, 1.0f))

    companion object {
        // Notifies the position-aware nodes (kind mask 0x100) of a node, then recurses into its children
        @JvmStatic
        fun dispatchPositioned(node: LayoutTreeNode) {
            // Only attached nodes are visited. A node's own modifier chain is handled only when it
            // is idle, has no pending layout or measure, is not deactivated and is placed.
            // needsPositionDispatch is cleared and the children are visited even when it is not.
            // The chain walk stops once the aggregate set shows no 0x100 node further down.
            if (node.attachCount > 0) {
                val phase = node.layoutDelegate.layoutState
                val idle = LayoutPhase.Idle
                var i = 0
                if (phase == idle && !node.isLayoutPending() && !node.isMeasurePending() && !node.isDeactivated && node.isPlaced()) {
                    var current: ModifierElementNode? = node.nodes.head as ModifierElementNode
                    if ((current!!.aggregateChildKindSet and 0x100) != 0) {
                        while (current != null) {
                            if ((current.kindSet and 0x100) != 0) {
                                var target: ModifierElementNode? = current
                                var stack: GrowableArray? = null
                                while (target != null) {
                                    if (target is PositionAwareNode) {
                                        target.onPositioned(SharedUtils.requireCoordinator(target, 256))
                                    } else if ((target.kindSet and 0x100) != 0 && target is DelegatingElementNode) {
                                        // Delegates with the 0x100 kind are followed. A single one
                                        // becomes the next target directly, while several all go
                                        // on a stack. Example: with delegates A, B and C where A
                                        // and C match, A first becomes the target, then C pushes A
                                        // and itself, and C is popped and handled before A.
                                        var delegate: ModifierElementNode? = target.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x100) != 0) {
                                                if (++count == 1) {
                                                    target = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = GrowableArray(arrayOfNulls<ModifierElementNode>(16))
                                                    }
                                                    if (target != null) {
                                                        stack.add(target)
                                                        target = null
                                                    }
                                                    stack.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    // The inner walk ends once popLast gives null.
                                    target = SharedUtils.popLast(stack)
                                }
                            }
                            if ((current.aggregateChildKindSet and 0x100) == 0) {
                                break
                            }
                            current = current.child
                        }
                    }
                }
                node.needsPositionDispatch = false
                val children = node.childrenVector()
                val content = children.content
                val size = children.size
                while (i < size) {
                    dispatchPositioned(content[i] as LayoutTreeNode)
                    i++
                }
            }
        }
    }
}
