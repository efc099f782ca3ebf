package unnamed;

public final class ContentFactory implements FrameCallback {
    public final int kind;
    public final ContentHolder holder;

    public ContentFactory(ContentHolder holder, int i) {
        this.kind = i;
        this.holder = holder;
    }

    @Override // unnamed.FrameCallback
    public final Object create(Object obj) {
        int i = this.kind;
        ContentHolder holder = this.holder;
        // Kind 0 builds the live view model, 1 movies, 2 series; every other kind casts obj to
        // FrameScope and fails with ClassCastException on anything else.
        switch (i) {
            case 0:
                // Live also streams a MappedState over the same preference state, which the
                // catalog kinds do not.
                return new LiveViewModel(holder.services().repository, (CacheStore) holder.cache.getValue(), Throwables.stream(new StateHolder2(22, holder.preferences().state, ChannelType.Live)), Throwables.stream(new MappedState(holder.preferences().state, 2)));
            case 1:
                return new CatalogViewModel(holder.services().repository, (CacheStore) holder.cache.getValue(), CatalogType.Movie, Throwables.stream(new StateHolder2(22, holder.preferences().state, ChannelType.Movies)));
            case 2:
                return new CatalogViewModel(holder.services().repository, (CacheStore) holder.cache.getValue(), CatalogType.Series, Throwables.stream(new StateHolder2(22, holder.preferences().state, ChannelType.Series)));
            default:
                FrameScope frame = (FrameScope) obj;
                return new FrameContent(frame, holder, 1);
        }
    }
}
