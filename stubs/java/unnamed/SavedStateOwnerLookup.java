// Stand-in for AndroidX ViewTreeSavedStateRegistryOwner.get: the owner set on a view or its nearest parent.
package unnamed;

import android.view.View;

import app.briteto.player.R;

public final class SavedStateOwnerLookup {
    public static SavedStateOwner find(View view) {
        for (Object current = view; current instanceof View; current = ((View) current).getParent()) {
            Object owner = ((View) current).getTag(R.id.view_tree_saved_state_registry_owner);
            if (owner instanceof SavedStateOwner) {
                return (SavedStateOwner) owner;
            }
        }
        return null;
    }
}
