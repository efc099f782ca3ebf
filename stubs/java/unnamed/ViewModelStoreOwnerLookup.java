// Stand-in for AndroidX ViewTreeViewModelStoreOwner.get: the owner set on a view or its nearest parent.
package unnamed;

import android.view.View;

import app.briteto.player.R;

public final class ViewModelStoreOwnerLookup {
    public static StoreOwner find(View view) {
        for (Object current = view; current instanceof View; current = ((View) current).getParent()) {
            Object owner = ((View) current).getTag(R.id.view_tree_view_model_store_owner);
            if (owner instanceof StoreOwner) {
                return (StoreOwner) owner;
            }
        }
        return null;
    }
}
