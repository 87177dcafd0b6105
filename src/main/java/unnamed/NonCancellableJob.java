/*
 * Provides one shared job that is always active and never cancelled or completed. cancel does
 * nothing, and child attachment and completion handlers get a no-op handle without ever running.
 * start reports false because there is nothing to start. Asking for its cancellation cause, or
 * joining it, throws.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class NonCancellableJob extends ContextElementBase implements Connector {
   public static final NonCancellableJob INSTANCE = new NonCancellableJob(ContextKeys.JOB_KEY);

   @Override
   public void cancel(CancellationException cause) {
   }

   @Override
   public boolean isActive() {
      return true;
   }

   @Override
   public ChildAttachment attachChild(CancellableJob child) {
      return NoOpHandle.INSTANCE;
   }

   @Override
   public boolean isCancelled() {
      return false;
   }

   @Override
   public CancellationException getCancellationException() {
      // Throws because there is never a cancellation to report.
      throw new IllegalStateException("This job is always active");
   }

   @Override
   public Releasable invokeOnCompletion(Callback3 handler) {
      return NoOpHandle.INSTANCE;
   }

   @Override
   public boolean start() {
      return false;
   }

   @Override
   public String toString() {
      return "NonCancellable";
   }

   @Override
   public Object join(ContinuationFrame frame) {
      throw new UnsupportedOperationException("This job is always active");
   }

   @Override
   public Releasable invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, kotlin.jvm.functions.Function1 handler) {
      return NoOpHandle.INSTANCE;
   }

   public NonCancellableJob(ContextKey key) {
      super(key);
   }
}
