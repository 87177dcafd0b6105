/*
 * Continuation that re-enters FirmwareServiceClient.sendProtectedApi with itself after storing the
 * resumed value in result.
 */
package unnamed;

public final class ResumableContinuation2 extends Continuation2 {
  public byte[] L$0;
  public int label;
  public Object result;
  public final FirmwareServiceClient this$0;

  public ResumableContinuation2(
      FirmwareServiceClient client,
      kotlin.coroutines.Continuation completion) {
    super(completion);
    this.this$0 = client;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    this.result = value;
    // Sets the sign bit of label while leaving its lower bits unchanged.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.sendProtectedApi(null, this);
  }
}
