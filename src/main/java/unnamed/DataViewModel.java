/*
 * Builds one UI state for a view model from several flows. A load state, starting at
 * InitialStates.DEFAULT, is combined with the two flows passed in. That combination runs on the
 * background dispatcher and is then combined with the favorites and recents preference stores and
 * a selected group that starts at "__all__". refresh resets the load state and launches a
 * DataRefreshJob in the view-model scope, and the constructor calls it once at the end.
 */
package unnamed;

public class DataViewModel extends ViewModelContext {
    public final CatalogRepository repository;
    public final ChannelPreferences preferences;
    public final StateHolder loadState;
    public final StateHolder selectedGroup;
    public final LockRepository uiState;

    public DataViewModel(CatalogRepository repository, ChannelPreferences preferences, FlowSource locked, FlowSource lockedChannels) {
        super();
        this.repository = repository;
        this.preferences = preferences;
        this.loadState = CoroutineUtils.createState(InitialStates.DEFAULT);
        this.selectedGroup = CoroutineUtils.createState("__all__");

        LoadCombiner loadCombiner = new LoadCombiner(4, null);
        FlowSource[] loadSources = {this.loadState, locked, lockedChannels};
        // The load-side combination is moved to DispatcherProvider.BACKGROUND, and its output
        // becomes the first source of the UI combination below.
        FlowSource loaded = CommonExtensions.flowOn(new StateHolder2(1, loadSources, loadCombiner), DispatcherProvider.BACKGROUND);
        PreferenceFlow favorites = preferences.favoritesStore;
        PreferenceFlow recents = preferences.recentStore;
        UiCombiner uiCombiner = new UiCombiner(5, null);
        FlowSource[] uiSources = {loaded, favorites, recents, this.selectedGroup};
        // stateIn holds the combined flow as state in the view-model scope, starting at
        // DataUiState.INITIAL until the combination emits.
        this.uiState = CoreUtils.stateIn(new StateHolder2(2, uiSources, uiCombiner),
            UiExtensions.viewModelScope(this), SharingPolicies.DEFAULT, DataUiState.INITIAL);
        // Loading starts as soon as the view model is built, with showError false.
        refresh(false);
    }

    public final void refresh(boolean showError) {
        StateHolder stateHolder = this.loadState;
        // The load state goes back to its default before the job is launched.
        stateHolder.updateState(null, InitialStates.DEFAULT);
        BuildersKt.launch(UiExtensions.viewModelScope(this), null, new DataRefreshJob(this, showError, null), 3);
    }
}
