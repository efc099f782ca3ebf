package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.briteto.player.R;

/** The settings screen's building blocks: rows, titles, hints and the frame of a page. */
public final class SettingsRows {
    /** The close icon of the add-playlist form's header. */
    public static final ComposableLambdaHolder closeIcon = new ComposableLambdaHolder(
            (Function2) (composer, changed) -> SettingsRows.label(R.string.close, (UiComposer) composer), false, R.string.close);
    /** The label of the add-playlist form's Add button. */
    public static final ComposableLambdaHolder addLabel = new ComposableLambdaHolder(
            (Function3) (scope, composer, changed) -> SettingsRows.label(R.string.add_playlist, (UiComposer) composer), false,
            R.string.add_playlist);

    /** A string resource as plain text: the label of a button or a dialog title. */
    static Object label(int res, UiComposer composer) {
        // Returns Unit so it can be the body of both the two- and three-argument content holders
        // above.
        TextHelpers.text(StringRes.string(res, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }

    /** A clickable row: an optional icon, the title in the given colour (0 for the default) and an optional subtitle. */
    public static void actionRow(String title, String subtitle, Integer icon, long color, Action onClick, UiComposer composer, int changed,
            int defaults) {
        UiLayoutNode row = new UiLayoutNode();
        row.layoutKind = "Row";
        // The click sits on the whole row, so a click on the icon, title or subtitle all call
        // onClick.
        row.modifier = Effects.clickable(ModifierRoot.INSTANCE, true, null, onClick, 1);
        composer.within(row, () -> {
            // No icon means no image node, so the row starts with the title.
            if (icon != null) {
                ComposerUpdates.image(PainterRef.resource(icon, composer), ModifierRoot.INSTANCE, LayoutKeys.center, ScaleModes.fillBounds, 1.0F,
                        composer, 0, 0);
            }
            // Typography is read from ThemeKeys on each call, so rows follow whatever typography
            // is provided above them.
            TextHelpers.text(title, null, color, 0L, 0L, 0L, 0, false, 0, 0, ((AppTypography) composer.consume(ThemeKeys.typography)).body,
                    composer, 0, 0, 131070);
            // Without a subtitle no second text is emitted. With one, it takes hintText's caption
            // style and secondary colour.
            if (subtitle != null) {
                hintText(subtitle, composer, 0);
            }
        });
    }

    /** A row with a radio button, selected or not, that chooses on click. */
    public static void radioRow(String label, boolean selected, Action onClick, UiComposer composer, int changed) {
        UiLayoutNode row = new UiLayoutNode("Radio", null);
        row.checked = selected;
        // The radio node holds both the selection and the click. The label below is only its text
        // child, with no click of its own.
        row.onClick = onClick;
        composer.within(row, () -> TextHelpers.text(label, null, 0L, 0L, 0L, 0L, 0, false, 0, 0,
                ((AppTypography) composer.consume(ThemeKeys.typography)).body, composer, 0, 0, 131070));
    }

    /**
     * The title uses the primary colour and the title style; hints use the caption style and
     * secondary colour.
     */
    public static void sectionTitle(String title, UiComposer composer, int changed) {
        TextHelpers.text(title, null, AppColors.primary, 0L, 0L, 0L, 0, false, 0, 0, ((AppTypography) composer.consume(ThemeKeys.typography)).title,
                composer, 0, 0, 131070);
    }

    public static void hintText(String text, UiComposer composer, int changed) {
        TextHelpers.text(text, null, AppColors.secondaryText, 0L, 0L, 0L, 0, false, 0, 0,
                ((AppTypography) composer.consume(ThemeKeys.typography)).caption, composer, 0, 0, 131070);
    }

    /** A settings page: a back button and the page title above the page content. */
    public static void subScreen(String title, Action onBack, ComposableLambdaHolder content, UiComposer composer, int changed) {
        // The back button, the headline and then the content are emitted in this order, so the
        // content comes after both.
        CoroutineScopes.iconButton(onBack, null, true, null, null, new ComposableLambdaHolder(
                (Function2) (backComposer, backChanged) -> SettingsRows.label(R.string.back, (UiComposer) backComposer), false, R.string.back),
                composer, 0, 0);
        TextHelpers.text(title, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, ((AppTypography) composer.consume(ThemeKeys.typography)).headline, composer,
                0, 0, 131070);
        // The page body gets the caller's composer and changed flags of 0.
        content.invoke(composer, 0);
    }
}
