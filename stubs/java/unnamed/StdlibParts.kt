// Stand-in names for Kotlin stdlib functions as DispatchFunction2 calls them (checkRadix, Long.toString(radix), listOf(element),
// String.toLongOrNull), handing on to them.
package unnamed

object Radix {
    @JvmStatic
    fun check(radix: Int): Int = radix.also { require(it in Character.MIN_RADIX..Character.MAX_RADIX) { "radix $it was not in valid range" } }
}

object UnsignedText {
    @JvmStatic
    fun format(radix: Int, value: Long): String = value.toString(radix)
}

object ListConversion {
    @JvmStatic
    fun toList(element: Any?): List<Any?> = listOf(element)
}

object NumberParsing {
    @JvmStatic
    fun toLongOrNull(text: String): Long? = text.toLongOrNull()
}
