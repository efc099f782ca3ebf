package unnamed;

public final class DeferredAction implements BooleanSource {
    public final boolean enabled;
    public final CoroutineScope scope;
    public final CatalogRepository handler;
    public final Dispatcher dispatcher;
    public final BooleanSource next;

    public DeferredAction(boolean enabled, CoroutineScope coroutineScope, CatalogRepository repository, Dispatcher updateDispatcher, BooleanSource booleanSource) {
        this.enabled = enabled;
        this.scope = coroutineScope;
        this.handler = repository;
        this.dispatcher = updateDispatcher;
        this.next = booleanSource;
    }

    /**
     * Launches a LoadTask only when enabled is false and otherwise does nothing. It returns at
     * once and never waits for the launched job.
     */
    @Override
    public final Object evaluate() {
        if (!this.enabled) {
            LoadTask task = new LoadTask(this.handler, this.dispatcher, this.next, null, 25);
            BuildersKt.launch(this.scope, null, task, 3);
        }
        return Unit.INSTANCE;
    }
}
