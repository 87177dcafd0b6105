/*
 * Continuation that stores the resume result, sets the sign bit of label, and re-enters owner.run
 * with itself.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResumableCall extends Continuation2 {
   public final SuspendRunner owner;
   public Object result;
   public int label;

   public ResumableCall(SuspendRunner owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      this.owner.run(null, this);
      // The value from run is ignored; this always reports COROUTINE_SUSPENDED.
      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}
