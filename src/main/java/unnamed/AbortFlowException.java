package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Signals an early stop of collection. owner holds the collector that raised it, and it is
 * transient so it is not serialized.
 */
public final class AbortFlowException extends CancellationException {
    public final transient Object owner;

    public AbortFlowException(AbortingCollector owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    // Only used for control flow, so no stack trace is captured.
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
