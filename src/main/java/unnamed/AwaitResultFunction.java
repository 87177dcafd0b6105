/*
 * Function reference of arity three that unwraps an await result for a JobSupport receiver. The
 * first argument must be a JobSupport and the second is ignored. A CompletedExceptionally state in
 * the third argument has its cause rethrown unchecked, and any other state is returned unchanged.
 */
package unnamed;

public final class AwaitResultFunction extends FunctionRef implements SuspendFunction3 {
  /**
   * Shared instance that names JobSupport's onAwaitInternalProcessResFunc, which takes two objects
   * and returns one.
   */
  public static final AwaitResultFunction INSTANCE = new AwaitResultFunction(3, kotlinx.coroutines.JobSupport.class, "onAwaitInternalProcessResFunc", "onAwaitInternalProcessResFunc(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

  public AwaitResultFunction(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  /**
   * A CompletedExceptionally result is rethrown as its cause; any other result passes through unchanged.
   */
  @Override
  public final Object invoke(Object o, Object o2, Object o3) {
    ((kotlinx.coroutines.JobSupport) o).getClass();
    if (o3 instanceof kotlinx.coroutines.CompletedExceptionally) {
      throw sneakyThrow(((kotlinx.coroutines.CompletedExceptionally) o3).cause);
    }
    return o3;
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
