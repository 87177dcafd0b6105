// Stand-in for a renamed coroutine Job interface (as callers type it).
package unnamed;

public interface Connector {
    /** Waits until the job is ready; a connector is ready once it exists. */
    default Object awaitReady(Object completion) {
        return kotlin.Unit.INSTANCE;
    }
}
