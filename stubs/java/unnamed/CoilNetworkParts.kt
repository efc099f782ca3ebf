// Plain stand-ins for Coil's network fetcher types that SuspendLambdaBody mode 26 names (the fetched body read as an image source):
// called members only; the app's image loader (LoaderBuilder, ResourceLoader) does the real fetching.
package unnamed

import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull

class ImageSource(val bytes: ByteArray)

enum class DataOrigin {
    NETWORK
}

class SourceFetchResult(val source: ImageSource, val mimeType: String?, val origin: DataOrigin)

class NetworkResponse(val body: okhttp3.ResponseBody?, val headers: Headers)

fun Headers.contentType(): String? = get("Content-Type")

class NetworkFetcher(val data: String) {
    fun readSource(body: okhttp3.ResponseBody, continuation: Any?): Any? = ImageSource(body.bytes())

    companion object {
        // Ignores data, which Coil uses when the type is missing.
        @JvmStatic
        fun resolveMimeType(data: String, contentType: String?): String? = contentType?.toMediaTypeOrNull()?.let { "${it.type}/${it.subtype}" }
    }
}
