// Stand-in for Compose foundation's lazy lists (LazyColumn, LazyRow, LazyListScope.items, LazyItemScope) and Coil's AsyncImage over
// the app's image loader: every item of a list is composed, in order, each in a group of its key; an image is fetched off the main
// thread by the loader the application makes (Coil's singleton loader) and shows its size once decoded.
package unnamed

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** LazyListScope: the item blocks the list's content adds. */
class ListScope {
    private class Block(val count: Int, val key: Function1<Any?, Any?>?, val content: Any?)

    private val blocks = ArrayList<Block>()

    @Suppress("UNCHECKED_CAST")
    fun addItems(count: Int, key: Any?, contentType: Any?, itemContent: Any?) {
        /**
         * contentType is dropped; Compose uses it to reuse item compositions of one type.
         */
        blocks.add(Block(count, key as Function1<Any?, Any?>?, itemContent))
    }

    internal fun compose(composer: UiComposer) {
        for (block in blocks) {
            for (index in 0 until block.count) {
                composer.startReplaceGroup((block.key?.invoke(index) ?: index).hashCode())
                // A ComposableContent is also a Function2, so Kotlin's cast to a 4-argument function would refuse it.
                val content = block.content
                if (content is ComposableContent) content.invoke(ItemScope.INSTANCE, index, composer, 0)
                else (content as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(ItemScope.INSTANCE, index, composer, 0)
                composer.endGroup(false)
            }
        }
    }
}

/** LazyItemScope. */
class ItemScope private constructor() {
    companion object {
        @JvmField
        val INSTANCE = ItemScope()
    }
}

object LazyLists {
    /** LazyColumn (or LazyRow): a "List" node with every item the content adds. */
    @JvmStatic
    fun lazyList(modifier: UiModifier?, content: UnaryCallback, composer: UiComposer) {
        val node = UiLayoutNode("List", null)
        node.modifier = modifier
        val scope = ListScope()
        content.invoke(scope)
        composer.within(node) { scope.compose(composer) }
    }
}

object AsyncImages {
    private val loaders = HashMap<Context, ResourceLoader>()

    /** Coil's singleton loader: the one the application makes (BritetoApp.newLoader), kept for the process. */
    @JvmStatic
    fun loader(context: Context): ResourceLoader = synchronized(loaders) {
        val app = context.applicationContext
        loaders.getOrPut(app) { (app as LoaderProvider).newLoader(app) }
    }

    /** AsyncImage(model = url): an "Image" node whose value is the decoded size (width x height) once this url has loaded. */
    @JvmStatic
    fun image(url: String?, description: String?, modifier: UiModifier?, composer: UiComposer) {
        val context = composer.consume(AndroidLocals.context) as Context
        var state = composer.rememberedValue()
        if (state === Slots.EMPTY) {
            state = StateHolders.mutableStateOf(null)
            composer.updateRememberedValue(state)
        }
        val loadedImage = state as MutableStateHolder
        CoroutineScopes.launchedEffect(BinaryFunction { _, continuation ->
            SuspendCalls.run(continuation) {
                if (url != null) {
                    val loaded = withContext(Dispatchers.IO) { runCatching { loader(context).execute(url) }.getOrNull() }
                    loadedImage.setValue(url to loaded)
                }
            }
        }, composer, url)
        val node = composer.emit(UiLayoutNode("Image", description))
        node.modifier = modifier
        ((loadedImage.value as Pair<*, *>?)?.takeIf { it.first == url }?.second as Bitmap?)?.let { node.value = "${it.width}x${it.height}" }
    }
}
