package unnamed;

/**
 * What a Live TV, Movies or Series list shows: loading (INITIAL), no active playlist (EMPTY), a failed load (Failed), or the
 * ready lists (CatalogState).
 */
public interface DataUiState {
    /**
     * INITIAL is a Loading, which CatalogScreen shows as loading.
     */
    DataUiState INITIAL = new Loading();
    DataUiState EMPTY = new Empty();

    /**
     * Loading keeps Object's equality; CatalogScreen checks it with `is`, so any instance counts.
     */
    final class Loading implements DataUiState {
        @Override
        public String toString() {
            return "Loading";
        }
    }

    final class Empty implements DataUiState {
        @Override
        public String toString() {
            return "Empty";
        }
    }

    final class Failed implements DataUiState {
        public final String message;

        public Failed(String message) {
            this.message = message;
        }

        @Override
        public boolean equals(Object other) {
            // Two failures with the same message are equal.
            return other instanceof Failed && message.equals(((Failed) other).message);
        }

        @Override
        public int hashCode() {
            return message.hashCode();
        }

        @Override
        public String toString() {
            return "Failed(" + message + ")";
        }
    }
}
