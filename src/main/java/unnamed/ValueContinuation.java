/*
 * Continuation that stores the resumed value and re-enters
 * WrappedResponseKeyHolder.getSessionDeviceId with 0L and itself.
 */
package unnamed;

public final class ValueContinuation extends Continuation2 {
  public int label;
  public Object result;
  public final WrappedResponseKeyHolder this$0;

  public ValueContinuation(
      WrappedResponseKeyHolder holder,
      kotlin.coroutines.Continuation completion) {
    super(completion);
    this.this$0 = holder;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    this.result = value;
    // Sets the sign bit of label while leaving its lower bits unchanged.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.getSessionDeviceId(0L, this);
  }
}
