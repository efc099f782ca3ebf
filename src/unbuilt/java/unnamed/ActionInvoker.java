/*
 * Stores ten rendering arguments and, when invoked with a Composer, forwards all of them to
 * ActionRenderer.render together with flags derived from count. The second invoke argument is
 * ignored.
 */
package unnamed;

public final class ActionInvoker implements SuspendBlock {
    public final Owner owner;
    public final boolean isEnabled;
    public final BooleanSource supplier;
    public final ComposableLambdaHolder config;
    public final Modifier state;
    public final boolean isVisible;
    public final SuspendBlock next;
    public final boolean isReady;
    public final LayoutOptions options;
    public final int count;

    public ActionInvoker(Owner owner, boolean isEnabled, BooleanSource supplier, ComposableLambdaHolder composableLambdaHolder, Modifier modifier, boolean isVisible, SuspendBlock suspendBlock, boolean isReady, LayoutOptions layoutOptions, int count) {
        this.owner = owner;
        this.isEnabled = isEnabled;
        this.supplier = supplier;
        this.config = composableLambdaHolder;
        this.state = modifier;
        this.isVisible = isVisible;
        this.next = suspendBlock;
        this.isReady = isReady;
        this.options = layoutOptions;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Forces the low bit of count on before Ints.changedFlags, so count 4 and count 5 both
        // pass 5 in.
        int flags = Ints.changedFlags(this.count | 1);
        ActionRenderer.render(this.owner, this.isEnabled, this.supplier, this.config, this.state, this.isVisible, this.next, this.isReady, this.options, composer, flags);
        return Unit.INSTANCE;
    }
}
