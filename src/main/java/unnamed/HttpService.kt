package unnamed

import kotlin.coroutines.Continuation
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * The backend's Retrofit API. activate and checkSession are called by DeviceSessionManager, addSource and getSources by
 * SuspendLambdaBody, deletePlaylist by CatalogFileRemover, with the caller's continuation, which is how Retrofit sees a suspending call.
 */
interface HttpService {
    /**
     * All paths are relative, so Retrofit resolves them against its base URL, which must end in a
     * slash for them to keep their api prefix.
     */
    @POST("api/v1/devices/activate")
    fun activate(@Body request: AuthRequest, continuation: Continuation<Response<ResponseBody>>): Any?

    @GET("api/v1/session")
    fun checkSession(
        @Query("platform") platform: String,
        @Query("version") version: String,
        continuation: Continuation<Response<ResponseBody>>
    ): Any?

    @GET("api/v1/device/details")
    suspend fun details(): SessionResponse

    /**
     * details and password share the answer type, and FetchBlock picks between them by its kind.
     */
    @GET("api/v1/device/password")
    suspend fun password(): SessionResponse

    /** The device's playlists, each with its id and whether it is active (the list the catalog and the legacy Settings list read). */
    @GET("api/v1/playlists")
    suspend fun getPlaylists(): Response<ResponseBody>

    /** The device's playlists with the provider account's expiry and connections. */
    @GET("api/v2/playlists")
    fun getSources(continuation: Continuation<Response<ResponseBody>>): Any?

    @POST("api/v1/playlists")
    fun addSource(@Body request: AddSourceRequest, continuation: Continuation<Response<ResponseBody>>): Any?

    @DELETE("api/v1/playlists/{id}")
    fun deletePlaylist(@Path("id") playlistId: Int, continuation: Continuation<Response<ResponseBody>>): Any?

    /** A playlist's source: its Xtream server and login, or its M3U URL. */
    @GET("api/v1/playlists/{id}")
    suspend fun fetchPlaylistInfo(@Path("id") playlistId: Int): Response<ResponseBody>

    /** The playlist's catalog file (its live channels, films and series), built by the backend from the playlist's source. */
    @Streaming
    @GET("api/v1/playlists/{id}/catalog")
    suspend fun fetchCatalog(@Path("id") playlistId: Int): Response<ResponseBody>

    /**
     * Unlike the playlist calls, this takes a String id. The answer is nullable, so a call can
     * succeed with no body to read.
     */
    @GET("api/v1/series/{id}")
    suspend fun seriesInfo(@Path("id") seriesId: String): SeriesInfoResponse?
}
