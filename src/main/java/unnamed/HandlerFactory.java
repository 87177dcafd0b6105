/*
 * Creates asynchronous Handlers by calling Handler.createAsync through reflection and rethrows any
 * failure unchecked via sneakyThrow. The static initializer tries this once for the main looper
 * and wraps a successful handler in an x90.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

public abstract class HandlerFactory {
   public static final int DEFAULT_MODE;
   private static volatile Choreographer choreographer;

   static {
      DEFAULT_MODE = 0;
      Object outcome;
      try {
         // Any Throwable from creating the main-looper handler is captured as a Result failure, so
         // class initialization does not fail.
         outcome = new x90(createAsyncHandler(Looper.getMainLooper()));
      } catch (Throwable e) {
         outcome = kotlin.ResultKt.createFailure(e);
      }

      x90 dispatcher = (x90)(outcome instanceof kotlin.Result.Failure ? null : outcome);
   }

   public static final Handler createAsyncHandler(Looper looper) {
      try {
         // invoke wraps an exception thrown by createAsync in InvocationTargetException. That
         // exception, or a lookup failure, reaches the caller unchanged through sneakyThrow.
         Object handler = Handler.class.getDeclaredMethod("createAsync", new Class[]{Looper.class}).invoke((Object)null, looper);
         handler.getClass();
         return (Handler)handler;
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * The unchecked cast to T lets a checked exception escape without a throws clause. The method
    * never returns normally, so callers write throw in front of it only to satisfy the compiler.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
