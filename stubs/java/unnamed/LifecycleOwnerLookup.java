// Stand-in for AndroidX ViewTreeLifecycleOwner.get: the owner set on a view or its nearest parent.
package unnamed;

import android.view.View;

import app.briteto.player.R;

public final class LifecycleOwnerLookup {
    public static ScopeProvider find(View view) {
        for (Object current = view; current instanceof View; current = ((View) current).getParent()) {
            Object owner = ((View) current).getTag(R.id.view_tree_lifecycle_owner);
            if (owner instanceof ScopeProvider) {
                return (ScopeProvider) owner;
            }
        }
        return null;
    }
}
