/*
 * Continuation that stores the result it is resumed with, sets the top bit of label and calls
 * outer.awaitStep again with 0L, null and itself, returning whatever that call returns.
 */
package unnamed;

public final class SuspendingContinuation extends Continuation2 {
   public int label;
   public Object result;
   public Callback3 block;
   public long earliestStartTimeMillis;
   public long nextAfterLongPressTimeMillis;
   public final WrapKeySpec outer;

   public SuspendingContinuation(WrapKeySpec outer, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.awaitStep(0L, null, this);
   }
}
