// Stand-in for a renamed coroutine Job interface (as callers type it).
package unnamed;

import java.util.concurrent.CancellationException;

public interface Connector {
    void cancel(CancellationException cause);

    boolean isActive();

    ChildAttachment attachChild(CancellableJob child);

    boolean isCancelled();

    CancellationException getCancellationException();

    Releasable invokeOnCompletion(Callback3 handler);

    boolean start();

    Object join(ContinuationFrame frame);

    Releasable invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, kotlin.jvm.functions.Function1 handler);

    /** Waits until the job is ready; a connector is ready once it exists. */
    default Object awaitReady(Object completion) {
        return kotlin.Unit.INSTANCE;
    }
}
