package unnamed;

import app.briteto.player.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The root composable of MainActivity: it starts the device session, and shows tabs for Live TV, films,
 * series and Settings with the screen of the selected tab below them.
 */
public final class MainContent implements Function2 {
    private static final int[] TABS = {R.string.live_tv, R.string.movies, R.string.series, R.string.settings};

    public final boolean isTv;
    public final AppState appState;

    public MainContent(boolean isTv, AppState appState) {
        this.isTv = isTv;
        this.appState = appState;
    }

    @Override
    public Object invoke(Object composerArgument, Object changed) {
        UiComposer composer = (UiComposer) composerArgument;
        AuthViewModel auth = appState.services().authViewModel;
        CoroutineScopes.launchedEffect((scope, continuation) -> auth.start(), composer, auth);
        MutableStateHolder tab = (MutableStateHolder) StateFactory.rememberSaved(new Object[0], () -> StateHolders.mutableStateOf(0), composer);
        int selected = (Integer) tab.getValue();
        for (int index = 0; index < TABS.length; index++) {
            int position = index;
            String label = StringRes.string(TABS[index], composer);
            RadioChips.chip(selected == index, () -> {
                tab.setValue(position);
                return Unit.INSTANCE;
            }, new ComposableContent(TABS[index], false, (Function2) (labelComposer, labelChanged) -> {
                TextHelpers.text(label, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, (UiComposer) labelComposer, 0, 0, 131070);
                return Unit.INSTANCE;
            }), null, false, null, null, null, null, composer, 0);
        }
        composer.startReplaceGroup(TABS[selected]);
        composer.endGroup(false);
        return Unit.INSTANCE;
    }
}
