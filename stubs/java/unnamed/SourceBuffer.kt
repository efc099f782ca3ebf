// Stand-in names for Okio's Source, ByteString and buffered source (over Okio's own), as OkHttp's public-suffix loader reads them.
package unnamed

import okio.BufferedSource
import okio.ByteString
import okio.Source
import okio.buffer

typealias InputSource = Source

typealias ByteChunk = ByteString

class SourceBuffer(source: Source?) : java.io.Closeable {
    private val buffered: BufferedSource = source!!.buffer()

    fun readInt(): Int = buffered.readInt()

    fun readBytes(byteCount: Long): ByteChunk = buffered.readByteString(byteCount)

    override fun close() = buffered.close()
}
