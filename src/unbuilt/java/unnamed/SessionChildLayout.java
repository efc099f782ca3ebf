/*
 * Holds a subcomposition handle, its layout session and its viewport. isReady asks the session
 * owner on each call whether it is currently valid.
 */
package unnamed;

public final class SessionChildLayout implements ValidityScope {
    public SubcompositionHandle subcomposition;
    public final LayoutSession session;
    public final ViewportInfo viewport;

    public SessionChildLayout(SubcompositionHandle subcomposition, LayoutSession session, ViewportInfo viewport) {
        this.subcomposition = subcomposition;
        this.session = session;
        this.viewport = viewport;
    }

    @Override
    public final boolean isReady() {
        return this.session.owner().isValid();
    }
}
