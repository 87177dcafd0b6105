/*
 * Continuation that stores the resume result, sets the sign bit of label, and re-enters
 * owner.execute with itself, returning whatever execute returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendEntry extends Continuation2 {
   public final SuspendOwner owner;
   public Object result;
   public SuspendOwner frame;
   public int label;

   public SuspendEntry(SuspendOwner owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(null, this);
   }
}
