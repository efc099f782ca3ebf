/*
 * Deletes a playlist on the server and then clears local references to it, written as a resumable
 * state machine driven by resumeState. State 0 parses the id and starts api.deletePlaylist, state
 * 1 resumes with its response, and state 2 resumes once storage.loadMutex is locked; the fields
 * carry what each later state needs. Under the lock it clears the matching selected-playlist
 * preference, the matching current playlist and the cached JSON file, then unlocks. An unparsable
 * id yields Invalid, an unsuccessful response or an IOException yields Failed, and a full run
 * yields Ok.
 */
package unnamed

import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex

class CatalogFileRemover(val playlistIdText: String, val storage: CatalogRepository, completion: Continuation?) :
    BaseContinuation(2, completion), SuspendBlock {

    var playlistId: Int = 0
    var fileMutex: Mutex? = null
    var savedStorage: CatalogRepository? = null
    var savedPlaylistId: String? = null
    /**
     * 0 before the delete call, 1 while waiting on deletePlaylist, 2 while waiting for the mutex;
     * any other value on entry raises an error.
     */
    var resumeState: Int = 0

    override fun invokeSuspend(resumed: Any?): Any? {
        var result = resumed
        val failure = ConnectionStatus.Failed
        var storage: CatalogRepository = this.storage
        var playlistIdText: String = this.playlistIdText
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

        val playlistId: Int
        val fileMutex: Mutex
        if (resumeState != 2) {
            if (resumeState == 0) {
                ResultUtils.throwOnFailure(result)
                // Text such as "12" parses to 12, while "abc" gives null and returns Invalid
                // before any request is made.
                playlistId = playlistIdText.toIntOrNull()
                    ?: return ConnectionStatus.Invalid
                try {
                    val api = storage.api
                    // Saved before the call so that state 1 can restore the id if deletePlaylist
                    // suspends and later resumes this object.
                    this.playlistId = playlistId
                    resumeState = 1
                    result = api.deletePlaylist(playlistId, this)
                    if (result === suspended) {
                        return suspended
                    }
                } catch (e: IOException) {
                    return failure
                }
            } else if (resumeState == 1) {
                playlistId = this.playlistId
                try {
                    ResultUtils.throwOnFailure(result)
                } catch (e: IOException) {
                    return failure
                }
            } else {
                error("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                val response = (result as HttpResponse).raw
                // When response.isSuccessful is false, Failed is returned and no local state is touched.
                if (!response.isSuccessful) {
                    return failure
                }
                // The mutex, repository and id text are stored in fields because lock may suspend,
                // and re-entry in state 2 then has only these fields to read.
                fileMutex = storage.loadMutex
                this.fileMutex = fileMutex
                savedStorage = storage
                savedPlaylistId = playlistIdText
                this.playlistId = playlistId
                resumeState = 2
                if (SuspendCalls.run(this) { fileMutex.lock(null) } === suspended) {
                    return suspended
                }
            } catch (e: IOException) {
                return failure
            }
        } else {
            playlistId = this.playlistId
            playlistIdText = savedPlaylistId!!
            storage = savedStorage!!
            fileMutex = this.fileMutex!!
            try {
                ResultUtils.throwOnFailure(result)
            } catch (e: IOException) {
                return failure
            }
        }

        try {
            try {
                // The preference is matched against the original text, while currentPlaylist below
                // is matched against the parsed number.
                if (storage.preferences.getString("catalog_selected_playlist_id") == playlistIdText) {
                    storage.preferences.putString("catalog_selected_playlist_id", null)
                }
                if (storage.currentPlaylist?.id == playlistId) {
                    storage.currentPlaylist = null
                }

                File(storage.cacheDir, "catalog_$playlistId.json").delete()
            } finally {
                // Runs even when a cleanup step throws, so this path does not leave loadMutex
                // held.
                fileMutex.unlock(null)
            }
            return ConnectionStatus.Ok
        } catch (e: IOException) {
            return failure
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as CoroutineScope
        // Builds a fresh copy through create, which starts in state 0, and runs it with Unit as
        // the resumed value.
        return (create(completion as Continuation, coroutineScope) as CatalogFileRemover).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation, value: Any?): Continuation {
        return CatalogFileRemover(playlistIdText, storage, completion)
    }
}
