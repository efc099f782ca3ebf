/*
 * Detaches an input from its dispatcher and settles the dispatcher's pending work.
 */
package unnamed;

public abstract class DispatchHandle {
   public TaggedHolder dispatcher;
   public boolean active;

   /**
    * No-op hook that subclasses may override.
    */
   public void onActiveChanged(boolean isBlocked) {
   }

   public final void cancel() {
      TaggedHolder holder = this.dispatcher;
      if (holder != null) {
         // An inactive handle first begins a session on the holder before the dispatcher state is
         // inspected.
         if (!this.active) {
            holder.beginSession(this, null);
         }

         EventDispatcher events = (EventDispatcher)holder.secondary;
         CallbackPair callbacks = (CallbackPair)holder.primary;
         // Only when this handle is the current input and the pending index is -1 does it run a
         // handler: the stored one, or else one found with findHandler(-1). All pending state is
         // cleared first, and afterwards the state is set to idle.
         if (this.equals(events.currentInput) && -1 == events.pendingIndex) {
            EventHandler handler = events.pendingHandler;
            if (handler == null) {
               handler = events.findHandler(-1);
            }

            events.pendingHandler = null;
            events.pendingIndex = 0;
            events.currentInput = null;
            // With no handler found, the fallback runnable runs instead.
            if (handler == null) {
               ((RunnableHolder)callbacks.fallback).action.run();
            } else {
               handler.handle();
            }

            events.state.updateState(null, IdleState.INSTANCE);
         }

         this.active = false;
      } else {
         // A handle with no dispatcher is only reported, and its active flag is left as it was.
         ErrorLogger.report("This input is not added to any dispatcher.");
      }
   }
}
