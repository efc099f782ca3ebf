package unnamed

import app.briteto.player.R

/** The player screen's options sheet and the offline panel's Retry label. */
object UiHelpers {
    /**
     * Takes three arguments like addLabel, so it fits content slots that also pass a scope.
     */
    @JvmField
    val retryLabel = ComposableLambdaHolder(
        { _: Any?, composer: Any?, _: Any? -> SettingsRows.label(R.string.retry, composer as UiComposer) }, false, R.string.retry)

    /** A "Sheet" with the channel's engine switch (VLC or not, stored per channel) and Close. */
    @JvmStatic
    fun ControlsSheet(player: PlaybackPlayer, useVlc: Boolean, onChange: UnaryCallback, onDismiss: Action, composer: UiComposer, changed: Int) {
        val sheet = UiLayoutNode("Sheet", null)
        composer.within(sheet) {
            SettingsRows.sectionTitle(StringRes.string(R.string.player_options, composer), composer, 0)
            val row = UiLayoutNode("Switch", null)
            row.checked = useVlc
            // The switch sends the opposite of useVlc. The sheet shows the new value only once the
            // caller passes it back in.
            row.onClick = Action { onChange.invoke(!useVlc) }
            // The label is the switch node's child, so clicking the label also toggles.
            composer.within(row) { SettingsRows.label(R.string.use_vlc_for_channel, composer) }
            // Close only calls onDismiss and leaves the switch value alone.
            ButtonHelpers.textButton(onDismiss, null, true, null, null,
                ComposableLambdaHolder({ _: Any?, c: Any?, _: Any? -> SettingsRows.label(R.string.close, c as UiComposer) },
                    false, R.string.close), composer, 0, 0)
        }
    }
}
