/*
 * Runs as a suspend block that, once started, makes one update on the tracker's progress-store
 * data store. It picks the task that update carries by comparing positionMs with 95 percent of
 * durationMs. invoke gets a fresh copy from create and starts it at label 0. Labels 1 and 2 are
 * where the block resumes after a suspended update in the else branch or the save branch, and it
 * then finishes with Unit.
 */
package unnamed

class ProgressCheckCoroutine(
    @JvmField val durationMs: Long,
    @JvmField val positionMs: Long,
    @JvmField val tracker: PlaybackTracker,
    @JvmField val mediaId: String,
    completion: CoroutineContinuation?
) : CoroutineImpl(2, completion),
    SuspendBlock {
    @JvmField
    var label: Int = 0

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (this.create(completion as CoroutineContinuation, scope as LaunchScope) as ProgressCheckCoroutine).invokeSuspend(
            UnitObject.INSTANCE
        )
    }

    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        return ProgressCheckCoroutine(
            this.durationMs,
            this.positionMs,
            this.tracker,
            this.mediaId,
            completion
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        var result = result
        val noCompletion: CoroutineContinuation? = null
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> Failures.throwOnFailure(result)
            1 -> {
                // On resume a failed update result is rethrown here, otherwise the block ends with
                // Unit.
                Failures.throwOnFailure(result)
                return UnitObject.INSTANCE
            }
            2 -> {
                Failures.throwOnFailure(result)
                return UnitObject.INSTANCE
            }
            else -> {
                ErrorLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Positions from 95% of the duration on take the second store call
        if (durationMs <= 0 || 95 * durationMs / 100 > positionMs) {
            val store = tracker.progressStore
            // The label is set before updateData so a suspension there resumes in case 2 instead
            // of re-running the decision.
            this.label = 2
            result = store.preferences.dataStore.updateData(
                UpdateBlock(
                    SaveProgressTask(store, mediaId, positionMs, durationMs, noCompletion),
                    noCompletion,
                    2
                ), this
            )
            result = if (result === suspended) suspended else UnitObject.INSTANCE

            // Any result other than the suspension marker becomes Unit, so the caller never sees
            // the update's own value.
            return if (result === suspended) suspended else UnitObject.INSTANCE
        } else {
            val store = tracker.progressStore
            this.label = 1
            result = store.preferences.dataStore.updateData(
                UpdateBlock(
                    ProgressStoreTask(store, mediaId, noCompletion, 0),
                    noCompletion, 2
                ), this
            )
            result = if (result === suspended) suspended else UnitObject.INSTANCE

            return if (result === suspended) suspended else UnitObject.INSTANCE
        }
    }
}
