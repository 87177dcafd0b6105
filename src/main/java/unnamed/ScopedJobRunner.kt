/*
 * Registers an entry built from the priority and the caller's Job with a guard, then calls
 * lock.d() and runs the block with the caller's continuation. Afterwards it removes its entry and
 * calls lock.f(null).
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job

class ScopedJobRunner(
    private val mode: MutatePriority,
    private val guard: gq0,
    private val block: Function2<Any?, Continuation<Any?>, Any?>,
    private val receiver: Any?
) {
    suspend fun run(scope: ys): Any? {
        // The cast throws if the context holds no Job.
        val job = scope.f()[Job] as Job
        val entry = dq0(mode, job)
        guard.a(entry)
        val lock = guard.b
        lock.d()
        try {
            // the block is invoked with this coroutine's continuation
            return suspendCoroutineUninterceptedOrReturn { continuation -> block.invoke(receiver, continuation) }
        } finally {
            try {
                // clear the entry unless another one has replaced it
                val current = guard.a
                // The loop stops once the CAS clears this entry or the reference holds a different
                // entry, which is left in place.
                while (!current.compareAndSet(entry, null) && current.get() === entry) {
                }
            } finally {
                // The inner finally still releases the lock if clearing the entry throws.
                lock.f(null)
            }
        }
    }
}
