/*
 * Builds one of several screen objects, chosen by the kind fixed at construction, from the
 * services, storage and parental-control state of the shared AppState. Kinds 0 to 2 ignore the
 * callback argument; kind 0 builds a live-channel DataViewModel, and kinds 1 and 2 build movie and
 * series catalogs.
 */
package unnamed;

public final class ContentFactory implements UnaryCallback {
    public final int kind;
    public final AppState holder;

    public ContentFactory(AppState holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override // unnamed.UnaryCallback
    public final Object invoke(Object obj) {
        AppState holder = this.holder;
        switch (this.kind) {
            case 0:
                return new DataViewModel(holder.services().catalog, holder.getStorage(), Throwables.stream(new StateHolder2(22, holder.parentalControls.state, ChannelType.Live)), Throwables.stream(new MappedState(holder.parentalControls.state, 2)));
            case 1:
                return new CatalogViewModel(holder.services().catalog, holder.getStorage(), CatalogType.Movie, Throwables.stream(new StateHolder2(22, holder.parentalControls.state, ChannelType.Movies)));
            case 2:
                return new CatalogViewModel(holder.services().catalog, holder.getStorage(), CatalogType.Series, Throwables.stream(new StateHolder2(22, holder.parentalControls.state, ChannelType.Series)));
            // Any kind above 2 lands here, and the argument must then be a FrameScope or the cast
            // throws ClassCastException.
            default:
                FrameScope frame = (FrameScope) obj;
                return new FrameContent(frame, holder, 1);
        }
    }
}
