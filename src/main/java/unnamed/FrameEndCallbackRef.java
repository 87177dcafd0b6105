/*
 * Adapts a FrameScheduler to FrameCallbackScheduler. The adapter's identity is a bound reference
 * to the target's scheduleFrameEndCallback.
 */
package unnamed;

public final class FrameEndCallbackRef implements FrameCallbackScheduler, FunctionDelegateHolder {
  public final FrameScheduler target;

  public FrameEndCallbackRef(FrameScheduler target) {
    this.target = target;
  }
  
  @Override
  public final FunctionHandle getFunctionDelegate() {
    return new BoundFunctionReference(1, 0, FrameScheduler.class, this.target, "scheduleFrameEndCallback", "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;");
  }
  
  @Override
  public final boolean equals(Object other) {
    // Equal only to objects implementing both interfaces whose function delegates are equal.
    // hashCode uses the same delegate, so the two stay consistent.
    return !(!(other instanceof FrameCallbackScheduler) || !(other instanceof FunctionDelegateHolder)) ? getFunctionDelegate().equals(((FunctionDelegateHolder)other).getFunctionDelegate()) : false;
  }
  
  @Override
  public final int hashCode() {
    return getFunctionDelegate().hashCode();
  }
}
