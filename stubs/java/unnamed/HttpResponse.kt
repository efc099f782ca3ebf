// Stand-in name for Retrofit's Response (of a raw body), with its OkHttp response read as raw.code and raw.successful, and its body as body.
package unnamed

import okhttp3.ResponseBody
import retrofit2.Response

typealias HttpResponse = Response<ResponseBody>

val Response<*>.raw: okhttp3.Response
    get() = raw()

val okhttp3.Response.successful: Boolean
    get() = isSuccessful

val Response<*>.body: Any?
    get() = body()
