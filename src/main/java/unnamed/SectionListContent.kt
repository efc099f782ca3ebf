/*
 * Builds the detail page's lazy list with at most three addItems calls. The first adds a header
 * item. When a preview exists, the next two add one row of season chips and one keyed item per
 * episode of the chosen season. Tapping a chip writes the season IntState, which the episode
 * filter reads.
 */
package unnamed

import app.briteto.player.R

/**
 * The detail page's list (its shortest form, as the composables around it imply): the title, the info row and the play buttons
 * (a spinner while the item loads; no buttons while it is unavailable); for a series, its seasons to choose from and the chosen
 * season's episodes, each of which plays from its resume mark.
 */
class SectionListContent(
    private val preview: SeriesDetail?,
    private val file: SeriesInfo?,
    private val detail: AttachmentMetadata,
    private val onBack: Action,
    private val repository: CatalogRepository,
    private val unavailable: Boolean,
    private val marks: Map<*, *>,
    private val dispatch: UnaryCallback,
    private val state: MutableStateHolder,
    private val season: IntState
) : UnaryCallback {
    override fun invoke(argument: Any?): Any {
        val scope = argument as ListScope
        scope.addItems(1, null, null, { _: Any?, _: Any?, composer: Any?, _: Any? ->
            val ui = composer as UiComposer
            TextHelpers.text(detail.name, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, (ui.consume(ThemeKeys.typography) as AppTypography).headline,
                ui, 0, 0, 131070)
            Throwables.ReleaseInfoRow(file, detail, ui, 0)
            when {
                // The spinner takes priority while the state is IdleState. Otherwise buttons
                // appear only when the item is available, with the mark looked up by the detail's
                // id.
                state.value == IdleState -> Visuals.Spinner(ModifierRoot.INSTANCE, 40.0f, ui, 0, 0)
                !unavailable -> Throwables.ActionButtons(detail, marks[detail.id] as PlaybackMark?, dispatch, ui, 0)
            }
            Unit
        })
        // A null preview ends the list after the header, so no season or episode items are added.
        if (preview == null) {
            return Unit
        }
        scope.addItems(1, null, null, { _: Any?, _: Any?, composer: Any?, _: Any? ->
            val ui = composer as UiComposer
            val row = UiLayoutNode()
            row.layoutKind = "Row"
            ui.within(row) {
                for (number in preview.seasons) {
                    RadioChips.chip(number == season.intValue, Action { season.intValue = number },
                        { c: Any?, _: Any? ->
                            TextHelpers.text(StringRes.stringWithArgs(R.string.season_number, arrayOf(number), c as UiComposer), null, 0L, 0L,
                                0L, 0L, 0, false, 0, 0, null, c, 0, 0, 131070)
                        }, null, false, null, null, null, null, ui, 0)
                }
            }
            Unit
        })
        // Episodes are filtered by the season set when this builder runs; if none match, the third
        // call adds zero items.
        val episodes = preview.episodes.filter { it.season == season.intValue }
        // Each episode's key serves both as its list key and as its key into the marks map.
        scope.addItems(episodes.size, { i: Any? -> episodes[i as Int].key }, null,
            { _: Any?, position: Any?, composer: Any?, _: Any? ->
                val episode = episodes[position as Int]
                val mark = marks[episode.key] as PlaybackMark?
                Throwables.TrackRow(episode, mark, Action {
                    // No mark, or a mark that is not active, starts from 0; an active mark at
                    // position 90 starts at 90.
                    val start = if (mark != null && mark.isActive()) mark.position.toLong() else 0L
                    dispatch.invoke(PlayerEvent(0, setOf(PlayRequest(episode.key, episode.title, detail.name, episode.url, start, null))))
                }, composer as UiComposer, 0)
                Unit
            })
        return Unit
    }
}
