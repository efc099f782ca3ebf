/*
 * Disposes a batch of entries in one step and removes each from a shared set of disposables.
 * dispose walks the first size entries of the pending list in order, taking each out of the set
 * before disposing it. Entering and exiting do nothing.
 */
package unnamed;

import java.util.Set;

public final class CompositeDisposable implements Disposable {
    public final Set disposables;
    public final PendingList pending;

    public CompositeDisposable(Set disposables) {
        this.disposables = disposables;
        // The pending list starts with room for 16 entries.
        this.pending = new PendingList(new Entry[16]);
    }

    @Override // unnamed.Disposable
    public final void dispose() {
        PendingList pendingList = this.pending;
        Object[] items = pendingList.items;
        int size = pendingList.size;
        for (int i = 0; i < size; i++) {
            final Disposable disposable = ((Entry) items[i]).disposable;
            this.disposables.remove(disposable);
            disposable.dispose();
        }
    }

    @Override // unnamed.Disposable
    public final void onEnter() {
    }

    @Override // unnamed.Disposable
    public final void onExit() {
    }
}
