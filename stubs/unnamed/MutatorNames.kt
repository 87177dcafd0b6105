// Stand-ins: obfuscated names of Compose's MutatorMutex and its parts (MutatePriority, dq0 = Mutator, gq0 = the
// mutex: a the current mutator, b the lock).
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

enum class MutatePriority { Default, UserInput, PreventUserInput }

/** One mutation: its priority and the job that runs it. */
class dq0(@JvmField val priority: MutatePriority, @JvmField val job: Job) {
    fun canInterrupt(other: dq0) = priority >= other.priority

    fun cancel() = job.cancel(CancellationException("Mutation interrupted"))
}

/** A kotlinx Mutex under the names the mutator mutex calls: d = lock, f = unlock. */
class MutatorLock {
    private val mutex = Mutex()

    suspend fun d() = mutex.lock()

    fun f(owner: Any?) = mutex.unlock(owner)
}

class gq0 {
    @JvmField
    val a = AtomicReference<dq0?>(null)

    @JvmField
    val b = MutatorLock()

    /** Makes mutator the current one, cancelling the one it interrupts; fails when the current one has a higher priority. */
    fun a(mutator: dq0) {
        while (true) {
            val current = a.get()
            if (current != null && !mutator.canInterrupt(current)) throw CancellationException("Current mutation had a higher priority")
            if (a.compareAndSet(current, mutator)) {
                current?.cancel()
                return
            }
        }
    }
}
