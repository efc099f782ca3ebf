/*
 * Immutable ready state for a catalog screen, holding the source catalog, category list, locked
 * and favourite sets, recents and the selected category id. getCategoryItems resolves the selected
 * id to a list: special ids read one of three lazily built lists, anything else a per-category
 * lookup. Equality, hashing and text cover the six constructor values and leave out the lazy
 * lists.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class CatalogState implements DataUiState {
    public final List allCategories;
    public final Set favorites;
    public final Set locked;
    public final CatalogSource catalog;
    public final List recents;
    public final String selectedCategoryId;

    /**
     * Each lazy list is built by a StateListLoader bound to this state, with indices 0, 1 and 2,
     * and is computed on its first getValue.
     */
    public final LazyValue allItems, favoritesList, recentList;

    public CatalogState(CatalogSource catalogSource, List allCategories, Set locked, Set favorites, List recents, String selectedCategoryId) {
        this.catalog = catalogSource;
        this.allCategories = allCategories;
        this.locked = locked;
        this.favorites = favorites;
        this.recents = recents;
        this.selectedCategoryId = selectedCategoryId;
        this.favoritesList = new LazyValue(new StateListLoader(this, 0));
        this.recentList = new LazyValue(new StateListLoader(this, 1));
        this.allItems = new LazyValue(new StateListLoader(this, 2));
    }

    /**
     * Favourites and recent ids are checked first, then the all id, then the per-category map; the
     * first two checks accept a null id, but by the all check the id must be non-null.
     */
    public final List getCategoryItems() {
        String selectedCategoryId = this.selectedCategoryId;
        if (Strings.objectsEqual(selectedCategoryId, "__favorites__")) {
            return (List) this.favoritesList.getValue();
        }
        if (Strings.objectsEqual(selectedCategoryId, "__recent__")) {
            return (List) this.recentList.getValue();
        }
        CatalogSource catalog = this.catalog;
        if (selectedCategoryId.equals("__all__")) {
            return (List) catalog.allItems.getValue();
        }
        List list = (List) catalog.itemsByCategory.get(selectedCategoryId);
        // A category id missing from the map yields the shared empty NoItems list rather than
        // null.
        return list == null ? NoItems.INSTANCE : list;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CatalogState)) {
            return false;
        }
        CatalogState catalogState = (CatalogState) object;
        // The lazy lists are left out, so two states built from equal inputs compare equal;
        // allCategories is compared with its own equals.
        return Strings.objectsEqual(this.catalog, catalogState.catalog) && this.allCategories.equals(catalogState.allCategories) && Strings.objectsEqual(this.locked, catalogState.locked) && Strings.objectsEqual(this.favorites, catalogState.favorites) && Strings.objectsEqual(this.recents, catalogState.recents) && Strings.objectsEqual(this.selectedCategoryId, catalogState.selectedCategoryId);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain with catalog innermost and the selected id added last.
        return this.selectedCategoryId.hashCode() + ((this.recents.hashCode() + ((this.favorites.hashCode() + ((this.locked.hashCode() + ((this.allCategories.hashCode() + (this.catalog.hashCode() * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Ready(catalog=" + this.catalog + ", allCategories=" + this.allCategories + ", locked=" + this.locked + ", favorites=" + this.favorites + ", recents=" + this.recents + ", selectedCategoryId=" + this.selectedCategoryId + ")";
    }
}
