// Stand-in names for the Kotlin stdlib and kotlinx.coroutines as Media3PlayerAdapter calls them, handing on to them:
// StateFlow (ObservableState) and its read-only view (StateView), split, collectionSizeOrDefault, getOrNull, coerceIn,
// generateSequence, the filtering sequence and its iterator, emptyMap, and the lambdas the error classification walks with.
package unnamed

import kotlinx.coroutines.flow.StateFlow

interface ObservableState : StateFlow<Any?>

/** ReadonlyStateFlow: a read-only view of a MutableStateFlow. */
class StateView(flow: StateFlow<Any?>) : ObservableState, StateFlow<Any?> by flow

object TextSplitter {
    /** CharSequence.split(vararg delimiters); the mask marks ignoreCase and limit as defaults. */
    @JvmStatic
    fun split(text: String, delimiters: CharArray, defaults: Int): List<String> = text.split(*delimiters)
}

object CollectionSizes {
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int) = if (items is Collection<*>) items.size else default
}

object ListAccess {
    @JvmStatic
    fun getOrNull(index: Int, list: List<*>) = list.getOrNull(index)
}

object Ranges {
    @JvmStatic
    fun clamp(value: Long, min: Long, max: Long) = value.coerceIn(min, max)
}

object SequenceBuilders {
    @JvmStatic
    fun generate(seed: Any?, next: (Any?) -> Any?): Sequence<Any?> = generateSequence(seed) { next(it) }
}

/** FilteringSequence: the items for which the predicate gives sendWhen. */
class FilteredSequence(private val sequence: Sequence<Any?>, private val sendWhen: Boolean, private val predicate: (Any?) -> Boolean) :
    Sequence<Any?> {
    override fun iterator() = sequence.filter { predicate(it) == sendWhen }.iterator()
}

/** FilteringSequence's iterator. */
class FilteredIterator(sequence: FilteredSequence) : Iterator<Any?> by sequence.iterator()

/** filterIsInstance's predicates: HTTP_STATUS is the HTTP status error. */
object CauseFilters {
    @JvmField val HTTP_STATUS: (Any?) -> Boolean = { it is HttpStatusError }
}

/** A step lambda by mode; 21 is a throwable's cause. */
class CauseStep(private val mode: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = (value as Throwable).cause
}

/** EmptyMap. */
object EmptyEntries : Map<Any?, Any?> by emptyMap()
