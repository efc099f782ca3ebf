/*
 * Keeps the arguments of one ContentSettingsSection call. When invoked with a composer, it calls
 * ContentSettingsSection again with the same holder, update flag, last-update time and two
 * actions.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes Settings › Content & playback with the arguments it was given. */
public final class ContentSettingsLambda implements Function2<Object, Object, Object> {
    private final AppState holder;
    private final boolean isUpdating;
    private final Long lastUpdated;
    private final Action onUpdateContent;
    private final Action onClearHistory;
    private final int changed;

    public ContentSettingsLambda(AppState holder, boolean isUpdating, Long lastUpdated, Action onUpdateContent, Action onClearHistory, int changed) {
        this.holder = holder;
        this.isUpdating = isUpdating;
        this.lastUpdated = lastUpdated;
        this.onUpdateContent = onUpdateContent;
        this.onClearHistory = onClearHistory;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The low bit is set on the stored changed flags for this call, and invoke's second
        // argument is ignored.
        Strings.ContentSettingsSection(holder, isUpdating, lastUpdated, onUpdateContent, onClearHistory, (UiComposer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
