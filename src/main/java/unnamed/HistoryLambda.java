/*
 * Composes the content and playback settings section by forwarding the captured app state, update
 * flag, last update time and both actions to Strings.ContentSettingsSection.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Settings › Content & playback page content. */
public final class HistoryLambda implements Function2<Object, Object, Object> {
    public final AppState holder;
    public final boolean isUpdating;
    /**
     * Boxed so it can be null, as MainContent's nullable catalog timestamp is passed straight in.
     */
    public final Long lastUpdated;
    public final Action onUpdateContent;
    public final Action onClearHistory;

    public HistoryLambda(AppState holder, boolean isUpdating, Long lastUpdated, Action onUpdateContent, Action onClearHistory) {
        this.holder = holder;
        this.isUpdating = isUpdating;
        this.lastUpdated = lastUpdated;
        this.onUpdateContent = onUpdateContent;
        this.onClearHistory = onClearHistory;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Strings.ContentSettingsSection(holder, isUpdating, lastUpdated, onUpdateContent, onClearHistory, (UiComposer) composer, 0);
        return Unit.INSTANCE;
    }
}
