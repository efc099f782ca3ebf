package unnamed

import kotlin.coroutines.Continuation
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The backend's Retrofit API. activate and checkSession are called by DeviceSessionManager with the
 * caller's continuation, which is how Retrofit sees a suspending call.
 */
interface HttpService {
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

    @GET("api/v1/device/password")
    suspend fun password(): SessionResponse
}
