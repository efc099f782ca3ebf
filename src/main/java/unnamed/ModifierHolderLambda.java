/*
 * Dispatches one two-argument composable call on mode, casting the three stored objects to
 * whatever that mode needs: the add-playlist form, the playlists page, or an outlined OK button
 * whose click acts through the stored objects. Every mode uses the composer argument, and the
 * incoming flags argument is ignored in favour of the stored flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.briteto.player.R;

/**
 * Merged composable lambdas of the settings screen: mode 0 recomposes the add-playlist form, mode 15
 * the playlists page, mode 14 is the clear-history dialog's confirm button (clears, marks the history
 * cleared and closes the dialog).
 */
public final class ModifierHolderLambda implements Function2<Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;
    public final int mode;

    public ModifierHolderLambda(Object first, Object second, Object third, int changed, int mode) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.mode = mode;
    }

    /**
     * Stores zero as the changed flags.
     */
    public ModifierHolderLambda(Object first, Object second, Object third, int mode) {
        this(first, second, third, 0, mode);
    }

    @Override
    public Object invoke(Object composerArgument, Object changedArgument) {
        UiComposer composer = (UiComposer) composerArgument;
        switch (mode) {
            case 0:
                // Bit 0 is set on the stored flags before they are passed on, and mode 15 does the
                // same.
                Strings.AddPlaylistDialog((BinaryFunction) first, (Action) second, (Action) third, composer, changed | 1);
                break;
            case 15:
                Strings.PlaylistsSection((AppState) first, (Action) second, (Action) third, composer, changed | 1);
                break;
            default:
                // Every mode other than 0 and 15 lands here, not only 14. The click runs first as
                // an action, then sets third to true and second to false, so the cleared mark is
                // written before the dialog state is closed.
                ButtonHelpers.outlinedButton(() -> {
                    ((Action) first).invoke();
                    ((MutableStateHolder) third).setValue(true);
                    ((MutableStateHolder) second).setValue(false);
                    return Unit.INSTANCE;
                }, ModifierRoot.INSTANCE, false, null, null, null, null, new ComposableContent(R.string.ok, false,
                        (Function3) (scope, labelComposer, labelChanged) -> SettingsRows.label(R.string.ok, (UiComposer) labelComposer)), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
