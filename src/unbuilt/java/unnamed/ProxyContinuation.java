/*
 * Holds the suspension state for a call into its owner. invokeSuspend saves the result, flags the
 * call as resumed and calls perform again with this same continuation.
 */
package unnamed;

public final class ProxyContinuation extends SuspendCallback {
   public int label;
   public Object result;
   public int labelFlags;
   public final SuspendAction owner;

   public ProxyContinuation(SuspendAction owner, SuspendCallback completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumed call.
      labelFlags |= Integer.MIN_VALUE;
      return this.owner.perform(this);
   }
}
