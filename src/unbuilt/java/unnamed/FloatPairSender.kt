/*
 * Packs two floats into one long and writes it to the target's channel, with x in the high half
 * and y in the low half.
 */
package unnamed

class FloatPairSender(
    private val target: PairTarget,
    private val x: Float,
    private val y: Float,
) {
    suspend fun send() {
        val xBits = x.toRawBits().toLong()
        // The mask stops sign extension of y's bits from overwriting x's half.
        val yBits = y.toRawBits().toLong() and 0xFFFFFFFFL
        val merged = (xBits shl 32) or yBits
        PairWriter.write(target.channel, merged)
    }
}
