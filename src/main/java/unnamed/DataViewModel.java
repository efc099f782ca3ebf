package unnamed;

public class DataViewModel extends ViewModelContext {
    public final CatalogRepository repository;
    public final ChannelPreferences preferences;
    public final StateHolder loadState;
    public final StateHolder selectedGroup;
    public final LockRepository uiState;

    public DataViewModel(CatalogRepository repository, ChannelPreferences preferences, FlowSource source1, FlowSource source2) {
        super();
        this.repository = repository;
        this.preferences = preferences;
        this.loadState = CoroutineUtils.createState(InitialStates.DEFAULT);
        // The group filter starts at "__all__".
        this.selectedGroup = CoroutineUtils.createState("__all__");

        LoadCombiner started = new LoadCombiner(4, null);
        FlowSource[] loadSources = {this.loadState, source1, source2};
        // The load state and both sources are combined on the background dispatcher.
        FlowSource combine1 = CommonExtensions.flowOn(new StateHolder2(1, loadSources, started), DispatcherProvider.BACKGROUND);
        PreferenceFlow early = preferences.favoritesStore;
        PreferenceFlow combine3 = preferences.recentStore;
        UiCombiner channelStore = new UiCombiner(5, null);
        FlowSource[] uiSources = {combine1, early, combine3, this.selectedGroup};
        // uiState holds DataUiState.INITIAL until the combined flow emits.
        this.uiState = CoreUtils.stateIn(new StateHolder2(2, uiSources, channelStore),
            UiExtensions.viewModelScope(this), SharingPolicies.DEFAULT, DataUiState.INITIAL);
        // The first load starts here, after every field is assigned.
        refresh(false);
    }

    public final void refresh(boolean showError) {
        StateHolder stateHolder = this.loadState;
        // Each refresh resets loadState to DEFAULT before launching its job.
        stateHolder.updateState(null, InitialStates.DEFAULT);
        BuildersKt.launch(UiExtensions.viewModelScope(this), null, new DataRefreshJob(this, showError, null), 3);
    }
}
