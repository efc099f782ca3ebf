// Stand-in for Compose UI's Modifier: the chain of elements a node is decorated with.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UiModifier {
    private final List<UiModifier> elements;

    /** A modifier that is one element itself. */
    protected UiModifier() {
        this.elements = null;
    }

    UiModifier(List<UiModifier> elements) {
        this.elements = elements;
    }

    List<UiModifier> elements() {
        return elements == null ? Collections.singletonList(this) : elements;
    }

    public UiModifier then(UiModifier other) {
        List<UiModifier> chain = new ArrayList<>(elements());
        chain.addAll(other.elements());
        return new UiModifier(chain);
    }

    /** The first element of the given kind in the chain, or null. */
    <T> T find(Class<T> kind) {
        for (UiModifier element : elements()) {
            if (kind.isInstance(element)) {
                return kind.cast(element);
            }
        }
        return null;
    }
}
