package unnamed

import java.io.File
import java.io.IOException

class CatalogFileRemover(val playlistIdText: String, val storage: wn, ka: ka0?) :
    tn3(2, ka), w41 {

    var playlistId: Int = 0
    var fileMutex: vd2? = null
    var savedStorage: wn? = null
    var savedPlaylistId: String? = null
    var resumeState: Int = 0

    override fun s(o: Any?): Any? {
        var result = o
        val failure = au2.Failed
        var storage: wn = this.storage
        var playlistIdText: String = this.playlistIdText
        val suspended = vb0.COROUTINE_SUSPENDED

        val playlistId: Int
        val fileMutex: vd2
        // resumeState is the step to resume: 0 is a fresh start, 1 follows the remote call, and 2
        // follows the wait on fileMutex.
        if (resumeState != 2) {
            if (resumeState == 0) {
                we1.B(result)
                // A non-numeric id returns Invalid before any remote or file work.
                playlistId = playlistIdText.toIntOrNull()
                    ?: return au2.Invalid
                try {
                    val api = storage.a
                    // Stored before the call, so a suspended run resumes at step 1 with the same
                    // id.
                    this.playlistId = playlistId
                    resumeState = 1
                    result = api.a(playlistId, this)
                    if (result === suspended) {
                        return suspended
                    }
                } catch (e: IOException) {
                    return failure
                }
            } else if (resumeState == 1) {
                playlistId = this.playlistId
                try {
                    we1.B(result)
                } catch (e: IOException) {
                    return failure
                }
            } else {
                error("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                val response = (result as h43).a
                yn.a
                // When response.y is false, Failed is returned and no local state is touched.
                if (!response.y) {
                    return failure
                }
                fileMutex = storage.f
                // Saved before suspending, because step 2 restores them from these fields.
                this.fileMutex = fileMutex
                savedStorage = storage
                savedPlaylistId = playlistIdText
                this.playlistId = playlistId
                resumeState = 2
                if (fileMutex.e(this) === suspended) {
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
                we1.B(result)
            } catch (e: IOException) {
                return failure
            }
        }

        try {
            try {
                // The selected-playlist setting is cleared only when it names this playlist.
                if (storage.c.r("catalog_selected_playlist_id") == playlistIdText) {
                    storage.c.u<String?>("catalog_selected_playlist_id", null)
                }
                if (storage.g?.a == playlistId) {
                    storage.g = null
                }

                // The delete result is ignored, so a missing file still yields Ok.
                File(storage.b, "catalog_$playlistId.json").delete()
            } finally {
                // In finally, so it runs even when the cleanup throws.
                fileMutex.g(null)
            }
            return au2.Ok
        } catch (e: IOException) {
            return failure
        }
    }

    override fun j(o: Any?,o1: Any?): Any? {
        val ka = o as ub0
        return (q(o1 as ka0, ka) as CatalogFileRemover).s(pz3.a)
    }

    override fun q(completion: ka0?, o: Any?,): ka0 {
        return CatalogFileRemover(playlistIdText, storage, completion)
    }
}
