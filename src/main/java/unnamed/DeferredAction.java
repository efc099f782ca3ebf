package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class DeferredAction implements Action {
    public final boolean enabled;
    public final CoroutineScope scope;
    public final CatalogRepository handler;
    public final PlaylistEntry dispatcher;
    public final Action next;

    public DeferredAction(boolean enabled, CoroutineScope coroutineScope, CatalogRepository repository, PlaylistEntry updateDispatcher, Action booleanSource) {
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
    public final Object invoke() {
        if (!this.enabled) {
            LoadTask task = new LoadTask(this.handler, this.dispatcher, this.next, null, 25);
            BuildersKt.launch(this.scope, null, task, 3);
        }
        return Unit.INSTANCE;
    }
}
