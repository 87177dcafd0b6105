/*
 * Declares a single suspending collect that takes a Collector and the caller's Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Processor {
    Object collect(Collector collector, Continuation continuation);
}
