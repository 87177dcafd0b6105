/*
 * Continuation that runs a two-argument suspend block with the receiver and itself as its
 * continuation. State 0 starts the block. State 1 means the block suspended and the next resume
 * delivers its result. State 2 means the continuation has completed.
 */
package unnamed;

public final class ResumableContinuation3 extends Continuation2 {
  public final kotlin.jvm.functions.Function2 block;
  public final kotlin.coroutines.Continuation receiver;
  public int state;

  public ResumableContinuation3(
      kotlin.coroutines.Continuation completion,
      kotlin.coroutines.CoroutineContext context,
      kotlin.jvm.functions.Function2 block,
      kotlin.coroutines.Continuation obj) {
    super(completion, context);
    this.block = block;
    this.receiver = obj;
  }

  @Override
  public final Object q(Object result) {
    int i = this.state;
    if (i == 0) {
      // The state advances before the block runs, so a resume arriving while it suspends takes the
      // state-1 branch.
      this.state = 1;
      Checks.throwOnFailure(result);
      kotlin.jvm.functions.Function2 suspendFunction = this.block;
      suspendFunction.getClass();
      Modifiers2.checkArity(2, suspendFunction);
      return suspendFunction.invoke(this.receiver, this);
    }
    // Any resume after completion, in state 2, fails here.
    if (i != 1) {
      ExceptionThrower.throwIllegalStateMessage("This coroutine had already completed");
      return null;
    }
    this.state = 2;
    Checks.throwOnFailure(result);
    return result;
  }
}
