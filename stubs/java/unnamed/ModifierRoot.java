// Stand-in for Compose UI's empty Modifier (the Modifier companion).
package unnamed;

import java.util.Collections;

public final class ModifierRoot extends UiModifier {
    public static final ModifierRoot INSTANCE = new ModifierRoot();

    private ModifierRoot() {
        super(Collections.emptyList());
    }
}
