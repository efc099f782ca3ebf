/*
 * Decodes a bitmap from source between semaphore.a() and semaphore.c(), with c() in a finally
 * block so it follows a() even when decoding throws, and closes closeable through use before
 * returning a ue0 built from the bitmap and the listener's j.
 */
package unnamed

import android.graphics.ImageDecoder

class BitmapImageDecoder(
    val source: ImageDecoder.Source,
    val closeable: AutoCloseable,
    val sizeSpec: al2,
    val semaphore: vb3
) : we0 {

    override suspend fun a(): ue0? {
        semaphore.a()
        try {
            return closeable.use {
                val listener = o13()

                val bitmap =
                    ImageDecoder.decodeBitmap(source, kk3(this@BitmapImageDecoder, listener))
                ue0(
                    tq(bitmap),
                    listener.j,
                )
            }
        } finally {
            semaphore.c()
        }
    }
}
