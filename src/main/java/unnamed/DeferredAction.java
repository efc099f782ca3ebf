package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class DeferredAction implements Action {
    public final boolean active;
    public final CoroutineScope scope;
    public final CatalogRepository repository;
    public final PlaylistEntry entry;
    public final Action onChanged;

    public DeferredAction(boolean active, CoroutineScope coroutineScope, CatalogRepository repository, PlaylistEntry entry, Action onChanged) {
        this.active = active;
        this.scope = coroutineScope;
        this.repository = repository;
        this.entry = entry;
        this.onChanged = onChanged;
    }

    /**
     * Launches a LoadTask only when active is false and otherwise does nothing. It returns at
     * once and never waits for the launched job.
     */
    @Override
    public final Object invoke() {
        if (!this.active) {
            LoadTask task = new LoadTask(this.repository, this.entry, this.onChanged, null, 25);
            BuildersKt.launch(this.scope, null, task, 3);
        }
        return Unit.INSTANCE;
    }
}
