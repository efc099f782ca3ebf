package unnamed

/**
 * The player screen's two lambdas on its channels (ActionDispatcher kinds 6 and 7 by shape, under the name the player screen gives
 * them). Kind 6, the player's DisposableEffect: nothing while the taken-focus flag is false, as nothing sets it. Kind 7, the
 * channel list: a row per channel (its title and number, the playing one selected) whose click plays that channel.
 */
class CompositeCallback private constructor(private val first: Any?, private val second: Any?, private val third: Any?,
                                            private val fourth: Any?, private val kind: Int) : UnaryCallback {
    constructor(player: PlaybackPlayer, items: List<*>, flag: MutableStateHolder, index: IntState) : this(items, player, flag, index, 6)

    constructor(items: List<*>, index: IntState, useVlc: MutableStateHolder, preferences: PlaybackPreferences, kind: Int) :
        this(items as Any?, index as Any?, useVlc as Any?, preferences as Any?, kind)

    override fun invoke(argument: Any?): Any? {
        if (kind == 6) {
            return null
        }
        val items = first as List<*>
        val index = second as IntState
        (argument as ListScope).addItems(items.size, { i: Any? -> (items[i as Int] as PlaylistItem).id }, null,
            { _: Any?, position: Any?, composer: Any?, _: Any? ->
                val i = position as Int
                val channel = items[i] as PlaylistItem
                val row = UiLayoutNode("Channel", channel.title)
                row.value = channel.number.toString()
                row.checked = i == index.intValue
                row.onClick = Action {
                    Throwables.selectItemIndex(i, third as MutableStateHolder, index, fourth as PlaybackPreferences, items)
                }
                (composer as UiComposer).emit(row)
                Unit
            })
        return Unit
    }
}
