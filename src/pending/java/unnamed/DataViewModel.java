package unnamed;

public final class DataViewModel extends ViewModelContext {
    public final CatalogRepository repository;
    public final ChannelPreferences preferences;
    public final StateCell loadState;
    public final StateCell selectedGroup;
    public final ReadableState uiState;

    public DataViewModel(CatalogRepository repository, ChannelPreferences preferences, DataFlow source1, DataFlow source2) {
        super();
        this.repository = repository;
        this.preferences = preferences;
        this.loadState = CoreUtils.stateFlowOf(InitialStates.DEFAULT);
        // The group filter starts at "__all__".
        this.selectedGroup = CoreUtils.stateFlowOf("__all__");

        LoadCombiner started = new LoadCombiner(4, null);
        DataFlow[] loadSources = {this.loadState, source1, source2};
        // The load state and both sources are combined on the background dispatcher.
        DataFlow combine1 = CommonExtensions.flowOn(new DataHolder(1, loadSources, started), DispatcherProvider.BACKGROUND);
        PreferenceFlow early = preferences.primaryFlow;
        PreferenceFlow combine3 = preferences.secondaryFlow;
        UiCombiner channelStore = new UiCombiner(5, null);
        DataFlow[] uiSources = {combine1, early, combine3, this.selectedGroup};
        // uiState holds DataUiState.INITIAL until the combined flow emits.
        this.uiState = CoreUtils.stateIn(new DataHolder(2, uiSources, channelStore),
            UiExtensions.viewModelScope(this), SharingPolicies.DEFAULT, DataUiState.INITIAL);
        // The first load starts here, after every field is assigned.
        refresh(false);
    }

    public final void refresh(boolean showError) {
        StateCell stateHolder = this.loadState;
        // Each refresh resets loadState to DEFAULT before launching its job.
        stateHolder.update(null, InitialStates.DEFAULT);
        RuntimeHelpers.launch(UiExtensions.viewModelScope(this), null, new DataRefreshJob(this, showError, null), 3);
    }
}
