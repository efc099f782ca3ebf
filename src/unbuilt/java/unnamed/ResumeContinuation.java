/*
 * Holds the suspension state for a call into its owner: a saved result, a saved iterator, the last
 * result and a label. invokeSuspend calls execute again with two null arguments and this
 * continuation.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class ResumeContinuation extends SuspendCallback {
   public Serializable savedResult;
   public Iterator savedIterator;
   public Object result;
   public int label;
   public final SuspendingTask owner;

   public ResumeContinuation(SuspendingTask owner, SuspendCallback completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumed call.
      label |= Integer.MIN_VALUE;
      return this.owner.execute(null, null, this);
   }
}
