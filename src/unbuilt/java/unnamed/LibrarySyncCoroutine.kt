/*
 * Reads a library snapshot from the remote store and merges its keys and progress into the local
 * library store, as a state machine that can resume. The first run resolves each snapshot key to
 * an item id through lookup maps built from the syncer and both item sources. It also turns valid
 * progress into millisecond pairs, forming a SyncPlan. Later phases read the store's saved keys,
 * add each planned key not yet present, read the saved progress and write each missing progress
 * entry. Fields carry the plan, iterators and counters across suspensions, and every normal finish
 * sets the "library" preference to true.
 */
package unnamed

import android.content.SharedPreferences

class LibrarySyncCoroutine(
    val syncer: LibrarySyncer?,
    val localSource: ItemCollection?,
    val remoteSource: ItemCollection?,
    val libraryStore: StoreHolder,
    val remote: RemoteStore,
    completion: Continuation
) : BaseContinuation(2, completion), SuspendBlock {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Continuation, p1) as LibrarySyncCoroutine).invokeSuspend(
            Unit
        )
    }

    override fun create(completion: Continuation, value: Any?): Continuation {
        val coroutine = LibrarySyncCoroutine(
            syncer,
            localSource,
            remoteSource,
            libraryStore,
            remote,
            completion
        )
        coroutine.savedValue = value
        return coroutine
    }

    // State kept across the suspension points below
    var plan: SyncPlan? = null
    var pendingStore: StoreHolder? = null
    var saved: Any? = null
    var entryIterator: Iterator<*>? = null
    /**
     * Shared by both loops: it holds removalCounter while label is 2 and entryCounter while label
     * is 4.
     */
    var counter = 0
    var label = 0
    /**
     * Set by create from the value given to invoke; invokeSuspend never reads it and clears it
     * before each suspension.
     */
    var savedValue: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        var store = libraryStore
        lateinit var plan: SyncPlan
        var keysResult: Any? = null
        var progressResult: Any? = null
        lateinit var removals: Iterator<*>
        lateinit var removalStore: StoreHolder
        var removalCounter = 0
        lateinit var entries: Iterator<*>
        var entryCounter = 0
        // Step of the work below at which this call continues
        val step: Int
        // Label 0 starts fresh. Labels 1 to 4 restore the locals that were saved in fields before
        // the matching suspension, and they set step so that the phases below resume where they
        // stopped.
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // fetchSnapshot runs only when readSnapshot returns null. A throw from either is
                // wrapped in n43 and then turned into null, so a failure takes the same path as a
                // missing snapshot.
                var response: Any? = try {
                    remote.readSnapshot() ?: remote.fetchSnapshot()
                } catch (th: Throwable) {
                    n43(th)
                }
                if (response is n43) {
                    response = null
                }
                val snapshot = response as LibrarySnapshot?
                if (snapshot == null) {
                    (remote.prefs as SharedPreferences).edit().putBoolean("library", true)
                        .apply()
                    return Unit
                }
                val progressEntries = snapshot.progress
                val keys = snapshot.keys
                // A snapshot with no keys and no progress sets the same flag and ends early, just
                // as a missing snapshot does.
                if (keys.isEmpty() && progressEntries.isEmpty()) {
                    (remote.prefs as SharedPreferences).edit().putBoolean("library", true)
                        .apply()
                    return Unit
                }
                val syncer = this.syncer
                var entriesByKey: Map<String?, SyncedEntry>?
                if (syncer != null) {
                    val syncedEntries = syncer.entries
                    val capacity = j32.C(m20.J(syncedEntries, 10))
                    // The map's initial capacity is never below 16; for example, a value of 9 from
                    // j32.C becomes 16.
                    val byKey = LinkedHashMap<String?, SyncedEntry>(if (capacity < 16) 16 else capacity)
                    for (entry in syncedEntries) {
                        // A later entry with the same link key replaces the earlier one.
                        byKey[entry.link.key] = entry
                    }
                    entriesByKey = byKey
                } else {
                    entriesByKey = null
                }
                if (entriesByKey == null) {
                    // Without a syncer, ps0.j stands in, so entry lookups go through it instead.
                    entriesByKey = ps0.j
                }
                // A null source or null items list is replaced by os0.j before both lists go
                // through l20.Z.
                val localItems = localSource?.items ?: os0.j
                val remoteItems = remoteSource?.items
                val combined = l20.Z(localItems, remoteItems ?: os0.j)
                val withSyncKey = ArrayList<Any?>()
                for (item in combined) {
                    if ((item as LibraryItem).syncKey != null) {
                        withSyncKey.add(item)
                    }
                }
                val syncCapacity = j32.C(m20.J(withSyncKey, 10))
                // Only items with a non-null syncKey are indexed; for a duplicate syncKey, the
                // last item wins.
                val bySyncKey = LinkedHashMap<String?, Any?>(if (syncCapacity < 16) 16 else syncCapacity)
                for (item in withSyncKey) {
                    bySyncKey[(item as LibraryItem).syncKey] = item
                }
                // The item-key map is built from remote items alone, so "id:" keys can match only
                // remote items.
                val remoteList = remoteSource?.items ?: os0.j
                val withItemKey = ArrayList<Any?>()
                for (item in remoteList) {
                    if ((item as LibraryItem).itemKey != null) {
                        withItemKey.add(item)
                    }
                }
                val itemCapacity = j32.C(m20.J(withItemKey, 10))
                val byItemKey = LinkedHashMap<String?, Any?>(if (itemCapacity < 16) 16 else itemCapacity)
                for (item in withItemKey) {
                    byItemKey[(item as LibraryItem).itemKey] = item
                }
                val nameCapacity = j32.C(m20.J(combined, 10))
                val byName = LinkedHashMap<String, Any?>(if (nameCapacity < 16) 16 else nameCapacity)
                for (item in combined) {
                    val libraryItem = item as LibraryItem
                    var firstDetail = l20.R(libraryItem.details) as String?
                    if (firstDetail == null) {
                        firstDetail = ""
                    }
                    // The name key for an item named Dune whose l20.R result is null is
                    // "name:Dune|".
                    byName["name:" + libraryItem.name + "|" + firstDetail] = item
                }
                // Resolve each stored key by entry key, sync key, "id:" key and finally by name
                val matchedIds = ArrayList<String>()
                for (key in keys) {
                    val entry = entriesByKey[key]
                    var id: String?
                    if (entry != null) {
                        id = entry.id
                    } else {
                        val item = bySyncKey[key] as LibraryItem?
                        if (item != null) {
                            id = item.id
                        } else {
                            // The stripped key is used only when sl3.d0 accepts the key with
                            // "id:"; otherwise the item-key lookup is skipped.
                            var strippedKey: String? = ll3.u0(key, "id:")
                            if (!sl3.d0(key, "id:", false)) {
                                strippedKey = null
                            }
                            val byId = if (strippedKey != null) byItemKey[strippedKey] as LibraryItem? else null
                            id = byId?.id
                            if (id == null) {
                                val byNameItem = byName[key] as LibraryItem?
                                id = byNameItem?.id
                            }
                        }
                    }
                    // A key that matches nothing is dropped without error.
                    if (id != null) {
                        matchedIds.add(id)
                    }
                }
                val matchedSet = l20.g0(matchedIds)
                val validProgress = ArrayList<ProgressEntry>()
                for (entry in progressEntries) {
                    // Both times must be positive; an entry with firstSeconds 0 is discarded.
                    if (entry.secondSeconds > 0 && entry.firstSeconds > 0) {
                        validProgress.add(entry)
                    }
                }
                val progressPairs = ArrayList<Any?>()
                for (entry in validProgress) {
                    // Progress matches only through the sync key; an entry with an unknown key is
                    // skipped.
                    val item = bySyncKey[entry.key] as LibraryItem?
                    val pair = if (item != null) {
                        // The Long multiplier keeps the product from overflowing Int: 90 and 600
                        // seconds become 90000 and 600000 ms.
                        qm2(item.id, MillisPair(entry.firstSeconds * 1000L, entry.secondSeconds * 1000L))
                    } else {
                        null
                    }
                    if (pair != null) {
                        progressPairs.add(pair)
                    }
                }
                plan = SyncPlan(matchedSet, j32.I(progressPairs))
                this.savedValue = null
                // The plan is stored in a field because locals are lost across the suspension; the
                // resume at label 1 reads it back.
                this.plan = plan
                this.label = 1
                keysResult = eu.A(store.savedKeys, this)
                if (keysResult === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                step = 1
            }
            1 -> {
                plan = this.plan!!
                ResultUtils.throwOnFailure(result)
                keysResult = result
                step = 1
            }
            2 -> {
                removalCounter = this.counter
                removals = this.saved as Iterator<*>
                removalStore = this.pendingStore!!
                plan = this.plan!!
                ResultUtils.throwOnFailure(result)
                step = 2
            }
            3 -> {
                plan = this.plan!!
                ResultUtils.throwOnFailure(result)
                progressResult = result
                step = 3
            }
            4 -> {
                entryCounter = this.counter
                entries = this.entryIterator!!
                store = this.saved as StoreHolder
                ResultUtils.throwOnFailure(result)
                step = 4
            }
            else -> {
                ResultUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // Only step 1 builds this list: plan keys absent from the saved key set, which then go one
        // by one to addKey.
        if (step == 1) {
            val savedKeys = keysResult as Set<String>
            val missing = ArrayList<Any?>()
            for (key in plan.keys) {
                if (!savedKeys.contains(key)) {
                    missing.add(key)
                }
            }
            removals = missing.iterator()
            removalStore = store
            removalCounter = 0
        }
        if (step <= 2) {
            // Before each addKey the iterator, store and counter are saved, so a resume at label 2
            // continues from the next key rather than restarting.
            while (removals.hasNext()) {
                val key = removals.next() as String
                this.savedValue = null
                this.plan = plan
                this.pendingStore = removalStore
                this.saved = removals
                this.entryIterator = null
                this.counter = removalCounter
                this.label = 2
                if (removalStore.addKey(key, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
            }
            // The loop-only fields are cleared before the saved-progress read, since label 3
            // restores only the plan.
            this.savedValue = null
            this.plan = plan
            this.pendingStore = null
            this.saved = null
            this.entryIterator = null
            this.label = 3
            progressResult = eu.A(store.savedProgress, this)
            if (progressResult === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
        }
        if (step <= 3) {
            val savedProgress = progressResult as Map<String, *>
            // Progress already present in the saved map is left alone; only ids missing from it
            // are queued for writing.
            val pending = LinkedHashMap<Any?, Any?>()
            for (entry in plan.progress.entries) {
                if (!savedProgress.containsKey(entry.key)) {
                    pending[entry.key] = entry.value
                }
            }
            entries = pending.entries.iterator()
            entryCounter = 0
        }
        while (entries.hasNext()) {
            val entry = entries.next() as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as MillisPair
            val first = value.first
            val second = value.second
            this.savedValue = null
            // The plan is dropped here because the label 4 resume needs only the store, the
            // iterator and the counter.
            this.plan = null
            this.pendingStore = null
            this.saved = store
            this.entryIterator = entries
            this.counter = entryCounter
            this.label = 4
            val runner = store.runner
            val task = ProgressWriteTask(store, key, first, second, null)
            // Each write is a ProgressWriteTask wrapped in WrappedTask and run on the store's
            // runner.
            var outcome = runner.run(WrappedTask(task, null, 2), this)
            if (outcome !== CoroutineSingletons.COROUTINE_SUSPENDED) {
                // A non-suspending result is replaced with Unit, so only suspension affects
                // control flow.
                outcome = Unit
            }
            if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
        }

        (remote.prefs as SharedPreferences).edit().putBoolean("library", true)
            .apply()
        // This point is reached only after both loops are drained. The flag set just above
        // therefore follows a run in which every missing key and progress entry was handed to the
        // store.
        return Unit
    }
}
