/*
 * Replays one item render: invoking it with a composer calls SharedFunctions.renderItem again with
 * the key, index, scope, content and changed mask captured at construction.
 */
package unnamed;

public final class ItemContentRestart implements Callback2 {
    public final Object key;
    public final int index;
    public final ItemScope scope;
    public final ComposableBody content;
    public final int changed;

    public ItemContentRestart(Object key, int index, ItemScope scope, ComposableBody content, int changed) {
        this.key = key;
        this.index = index;
        this.scope = scope;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object forceArg) {
        ComposerHandle composer = (ComposerHandle) composerArg;
        // The lowest bit is forced on before updateChangedFlags, and the resulting mask is passed
        // to renderItem.
        int updated = ComposeFlags.updateChangedFlags(changed | 1);
        SharedFunctions.renderItem(key, index, scope, content, composer, updated);
        return NoResult.INSTANCE;
    }
}
