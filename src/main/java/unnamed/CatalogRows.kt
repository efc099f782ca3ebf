package unnamed

import app.briteto.player.R

/** The item list's row (ListItemLambda kind 1): the logo, the name, the favourite toggle (selected when on) and the lock. */
object ChannelRow {
    @JvmStatic
    fun render(channel: ChannelItem, inFavorites: Boolean, onClick: Action, onFavorite: Action, onOther: Action, composer: UiComposer, changed: Int) {
        val row = UiLayoutNode()
        row.layoutKind = "Row"
        // The whole row is the click target for opening the item; the star and the lock have their
        // own handlers.
        row.modifier = Effects.clickable(ModifierRoot.INSTANCE, true, null, onClick, 1)
        composer.within(row) {
            // The logo gets a fixed 56 by 38 slot, but with no logo nothing is drawn, so the name
            // then starts at the row's edge.
            CommonUi.channelLogo(channel.logo, channel.name, Spacing.sizeOf(ModifierRoot.INSTANCE, 56.0f, 38.0f), composer, 0)
            // Weight 1 gives the name all the width the logo and the two buttons leave, which
            // keeps the buttons at the row's end.
            TextHelpers.text(channel.name, WeightModifier(1.0f, true), AppColors.primaryText, 0L, 0L, 0L, 2, false, 1, 0,
                (composer.consume(ThemeKeys.typography) as AppTypography).body, composer, 0, 0, 131070)
            // The star is checked while the item is in the favourites.
            iconButton(R.drawable.ic_star, inFavorites, onFavorite, composer)
            // A null selected state leaves the lock without any on or off state, unlike the star.
            iconButton(R.drawable.ic_lock, null, onOther, composer)
        }
    }

    /**
     * checked takes selected as given: true or false for the star, null for the lock.
     */
    private fun iconButton(icon: Int, selected: Boolean?, onClick: Action, composer: UiComposer) {
        val button = UiLayoutNode("IconButton", null)
        button.checked = selected
        button.onClick = onClick
        composer.within(button) {
            ComposerUpdates.image(PainterRef.resource(icon, composer), ModifierRoot.INSTANCE, LayoutKeys.center, ScaleModes.fillBounds, 1.0f,
                composer, 0, 0)
        }
    }
}

object CommonUi {
    /** The shape of a list row's background (nothing is drawn here). */
    @JvmField
    val itemShape: Any = Any()

    /** A channel's logo or a film's poster through the app's image loader; nothing when the item has none. */
    @JvmStatic
    fun channelLogo(logo: String?, name: String, modifier: UiModifier, composer: UiComposer, changed: Int) {
        // A null logo draws nothing and reserves no space, since the modifier goes only to the
        // image.
        if (logo != null) AsyncImages.image(logo, name, modifier, composer)
    }
}

/** A row's click (kind 1): the screen's action gets the list of the selected category and the row's place in it. */
class ClickHandler(private val action: BinaryFunction, private val state: CatalogState, private val channel: ChannelItem, private val kind: Int) : Action {
    /**
     * The list is read when the row is clicked, not when it was drawn, so the index refers to the
     * category selected now.
     */
    override fun invoke(): Any? {
        val items = state.getCategoryItems()
        // indexOf gives -1 when the item is no longer in that list, and the action receives that
        // -1 unchanged.
        return action.invoke(items, items.indexOf(channel))
    }
}

/** A row's actions: kind 2 turns the item's favourite on or off (ChannelPreferences, WriteRequest kind 0), kind 3 hands the item on. */
class RowAction(private val kind: Int, private val target: Any?, private val channel: ChannelItem) : Action {
    override fun invoke(): Any? {
        // Kind 3 hands the item on; every other kind toggles the favourite.
        if (kind == 3) return (target as UnaryCallback).invoke(channel)
        val model = target as DataViewModel
        // The write runs in the view model's scope, so it goes on after the click handler returns.
        return BuildersKt.launch(UiExtensions.viewModelScope(model), null, BinaryFunction { _, continuation ->
            model.preferences.dataStore.updateData(UpdateBlock(WriteRequest(0, channel.id, null), null, 2), continuation)
        }, 3)
    }
}

/** Key lambdas of the lists: kind 17 an item row's id. */
class Sorter(private val kind: Int) : UnaryCallback {
    /**
     * Rows are keyed by id, so ids must be unique within one list.
     */
    override fun invoke(item: Any?): Any? = (item as ChannelItem).id
}

/** The category list's key: the category id itself. */
class ContentTypeProvider(private val kind: Int) : UnaryCallback {
    /**
     * Category ids are their own keys, so a category id must not repeat.
     */
    override fun invoke(item: Any?): Any? = item
}

/** items(list, key): the key of the item at an index. */
class CancelHandler(private val kind: Int, private val key: Any?, private val list: List<*>) : UnaryCallback {
    /**
     * The key callback gets the item, not the index: index 2 gives the key of list[2].
     */
    override fun invoke(index: Any?): Any? = (key as UnaryCallback).invoke(list[index as Int])
}

/** items(list): the default content type (none) of the item at an index. */
class ItemFactory(private val kind: Int, private val list: List<*>) : UnaryCallback {
    override fun invoke(index: Any?): Any? = null
}

/** The category list's row (ActionDispatcher kind 0): a chip with the category's label, selected when it is the chosen id. */
class ItemRenderer(private val list: List<*>, private val selected: String, private val onSelect: UnaryCallback, private val label: UnaryCallback,
    private val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        // A chip is selected only when its id equals the chosen id, so at most one chip is
        // selected for distinct ids.
        val id = list[index as Int]
        val text = label.invoke(id) as String
        RadioChips.chip(id == selected, Action { onSelect.invoke(id) }, ComposableContent(id.hashCode(), false,
            { labelComposer: Any?, _: Any? ->
                TextHelpers.text(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, labelComposer as UiComposer, 0, 0, 131070)
            }), null, false, null, null, null, null, composer as UiComposer, 0)
        return Unit
    }
}

/** ListItemLambda's other kind (group rows): the first commit has only its calls; a group is its id, its row clicks hand it on. */
class GroupItem(@JvmField val id: String)

class GroupState

class ItemActions

class GroupRowCallback(private val handler: UnaryCallback, private val actions: ItemActions?, private val list: List<*>, private val group: GroupItem,
    private val states: Map<*, *>) : Action {
    /**
     * Only the group is passed on; the list, the actions and the states are not read here.
     */
    override fun invoke(): Any? = handler.invoke(group)
}

object GroupRow {
    @JvmStatic
    fun render(group: GroupItem, state: GroupState?, onClick: Action, composer: UiComposer, changed: Int) =
        SettingsRows.actionRow(group.id, null, null, 0L, onClick, composer, 0, 0)
}

/** What the player's effect (ActionDispatcher kind 6) leaves when the player goes: the flag that let it pick the channel is cleared. */
class PlayerJoiner(@JvmField val binder: DisposableScope, @JvmField val player: PlaybackPlayer, @JvmField val flag: MutableStateHolder) :
    DisposableResult {
    override fun dispose() {
        // Clearing the flag when the effect is disposed keeps a later player from seeing it still
        // set.
        flag.setValue(false)
    }
}

/** The player list's key: the channel's id. */
class Marker(private val kind: Int, private val flags: Byte) : UnaryCallback {
    override fun invoke(item: Any?): Any? = (item as ChannelItem).id
}

/** A row's click in the player's channel list (ListItemLambda kind 0): that channel plays (Throwables.selectItemIndex). */
class ChannelRowCallback(private val index: Int, private val useVlc: MutableStateHolder, private val selected: IntState,
    private val preferences: PlaybackPreferences, private val list: List<*>) : Action {
    override fun invoke(): Any? {
        // The row's index is fixed when the callback is built and is applied against the list it
        // was built with.
        Throwables.selectItemIndex(index, useVlc, selected, preferences, list)
        return Unit
    }
}
