/*
 * Holds the seven arguments of one SectionContent call so that the same call can be made again
 * later, with a composer supplied at that time. Each invoke passes the stored values unchanged,
 * casts its first argument to UiComposer, discards the second and returns Unit.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes the film and series detail page (Throwables.SectionContent) with the arguments it was given. */
public final class SectionRestart implements Function2<Object, Object, Object> {
    private final AttachmentMetadata detail;
    private final CatalogRepository repository;
    private final Map marks;
    private final boolean unavailable;
    private final UnaryCallback dispatch;
    private final Action onBack;
    private final int changed;

    public SectionRestart(AttachmentMetadata detail, CatalogRepository repository, Map marks, boolean unavailable, UnaryCallback dispatch,
            Action onBack, int changed) {
        this.detail = detail;
        this.repository = repository;
        this.marks = marks;
        this.unavailable = unavailable;
        this.dispatch = dispatch;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Only the lowest bit of the stored flags is forced on: a changed value of 6 is passed as
        // 7, and 7 stays 7. A first argument that is not a UiComposer fails the cast with
        // ClassCastException.
        Throwables.SectionContent(detail, repository, marks, unavailable, dispatch, onBack, (UiComposer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
