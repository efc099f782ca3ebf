package unnamed;

import java.util.Map;
import java.util.Set;

/** What Settings › Parental control shows: whether a PIN is set, the locked ids and the in-memory unlock. */
public final class ParentalState {
    public final boolean enabled;
    public final Map lockedCategories;
    public final Set lockedChannels;
    public final boolean unlocked;

    public ParentalState(boolean enabled, Map lockedCategories, Set lockedChannels, boolean unlocked) {
        this.enabled = enabled;
        this.lockedCategories = lockedCategories;
        this.lockedChannels = lockedChannels;
        this.unlocked = unlocked;
    }

    /**
     * Changes only the unlock. The same lock map and set objects are reused, not copied.
     */
    public static ParentalState copy(ParentalState state, boolean unlocked) {
        return new ParentalState(state.enabled, state.lockedCategories, state.lockedChannels, unlocked);
    }
}
