/*
 * Registers the node's own NodeCallback with the dispatcher on attach and clears it on detach, so
 * the callback is set only while the node is attached.
 */
package unnamed;

public final class LifecycleNode extends UiNode {
    public CallbackHolder dispatcher;
    public final NodeCallback runnable;

    public LifecycleNode(CallbackHolder callback) {
        this.dispatcher = callback;
        this.runnable = new NodeCallback(13, this);
    }

    @Override
    public final void onAttach() {
        dispatcher.setCallback(runnable);
    }

    @Override
    public final void onDetach() {
        dispatcher.setCallback(null);
    }
}
