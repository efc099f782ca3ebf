package unnamed

import app.briteto.player.R

/**
 * The player screen's player area (the composable lambda ReviewContent shows in portrait above the card, in landscape alone):
 * LoadingStatePanel with the overlay's actions. Back leaves the screen, the options button opens the sheet, previous and next zap
 * through the channels (round the list), and the full screen button turns the screen.
 */
class PlayerContent(
    private val player: PlaybackPlayer,
    private val item: ChannelItem,
    private val scale: Float,
    private val landscape: Boolean,
    private val onFullScreen: Action,
    private val onBack: Action,
    private val index: IntState,
    private val useVlc: MutableStateHolder,
    private val preferences: PlaybackPreferences,
    private val items: List<*>,
    private val status: MutableStateHolder,
    private val sheetShown: MutableStateHolder
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The wrap uses floorMod so a step back from the first channel lands on the last. With 5
     * items, floorMod(-1, 5) is 4, where % would give -1. items must not be empty, since floorMod
     * throws ArithmeticException on a zero size.
     */
    private fun zap(step: Int) = Action {
        Throwables.selectItemIndex(Math.floorMod(index.intValue + step, items.size), useVlc, index, preferences, items)
    }

    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any {
        // status is read each time the lambda runs, so the panel always gets the current status.
        // The cast assumes the holder always contains a PlaybackStatus.
        Throwables.LoadingStatePanel(player, status.value as PlaybackStatus, item, scale, landscape, onBack,
            Action { sheetShown.setValue(true) }, zap(-1), zap(1), onFullScreen, modifier as UiModifier, composer as UiComposer, 0, 0)
        return Unit
    }
}

/**
 * The player's controls over the picture, shown while they are visible or the stream is offline: back and the channel's title, then
 * previous and next channel, full screen (or its exit in landscape) and options.
 */
class OverlayContent(
    private val onBack: Action,
    private val landscape: Boolean,
    private val item: ChannelItem,
    private val onPrevious: Action,
    private val onNext: Action,
    private val onFullScreen: Action,
    private val onOptions: Action
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        val ui = composer as UiComposer
        val controls = UiLayoutNode()
        controls.layoutKind = "Column"
        // The children appear in the column in the order they are added here.
        ui.within(controls) {
            button(onBack, R.string.back, ui)
            TextHelpers.text(item.name, null, 0L, 0L, 0L, 0L, 2, false, 1, 0,
                (ui.consume(ThemeKeys.typography) as AppTypography).titleMedium, ui, 0, 0, 131070)
            button(onPrevious, R.string.previous_channel, ui)
            button(onNext, R.string.next_channel, ui)
            // The same action serves both ways; only the label follows landscape.
            button(onFullScreen, if (landscape) R.string.exit_full_screen else R.string.full_screen, ui)
            button(onOptions, R.string.player_options, ui)
        }
        return Unit
    }

    /**
     * Each button's label is the string resource, composed through SettingsRows.label.
     */
    private fun button(onClick: Action, label: Int, composer: UiComposer) {
        ButtonHelpers.textButton(onClick, null, true, null, null,
            ComposableLambdaHolder({ _: Any?, c: Any?, _: Any? -> SettingsRows.label(label, c as UiComposer) }, false, label),
            composer, 0, 0)
    }
}
