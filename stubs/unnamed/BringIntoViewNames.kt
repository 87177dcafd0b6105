// Stand-ins: obfuscated names of Compose's bring-into-view scrolling (fr = the node: w its waiting requests, z animation
// running, x tracking focus, t its scroll target; bo1 = the scroll target; qi = the spec; dr = the animation block), and
// wc0's helpers (v = a context's Job, p = equality).
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

object wc0 {
    @JvmStatic
    fun v(context: CoroutineContext): Job = context[Job] ?: error("Current context doesn't contain Job in it: $context")

    @JvmStatic
    fun p(first: Any?, second: Any?): Boolean = first == second
}

/** The bring-into-view requests waiting for the scroll: o resumes them all, d cancels them all with cause. */
class BringRequests {
    private val waiting = ArrayList<CancellableContinuation<Unit>>()

    fun add(request: CancellableContinuation<Unit>) = synchronized(waiting) { waiting.add(request) }

    fun o() = take().forEach { it.resume(Unit) }

    fun d(cause: CancellationException?) = take().forEach { it.cancel(cause) }

    private fun take() = synchronized(waiting) { ArrayList(waiting).also { waiting.clear() } }
}

/** A scroll target: scrollBy hands a delta to its consumer, which returns what it used; f runs a block under its mutator mutex. */
class bo1(@JvmField val consumer: (Float) -> Float) {
    @JvmField
    val mutex = gq0()

    fun scrollBy(delta: Float): Float = consumer(delta)

    suspend fun f(priority: MutatePriority, block: Function2<Any?, kotlin.coroutines.Continuation<Any?>, Any?>): Any? {
        val context = currentCoroutineContext()
        return ScopedJobRunner(priority, mutex, block, this).run(object : ys {
            override val coroutineContext = context
        })
    }
}

/** The bring-into-view spec: how a distance is animated. */
class qi(@JvmField val spec: FloatAnimSpec)

class fr(@JvmField val t: bo1) {
    @JvmField
    val w = BringRequests()

    @JvmField
    var z = false

    @JvmField
    var x = false
}

/** Scrolls target by distance (float bits) along spec in 16 ms frames while job is active. */
class dr(
    private val target: bo1,
    private val node: fr,
    private val spec: qi,
    private val distance: Long,
    private val job: Job,
    private val unused: Any?,
) : Function2<Any?, kotlin.coroutines.Continuation<Any?>, Any?> {
    override fun invoke(receiver: Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
        suspend { animate() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun animate() {
        val end = Float.fromBits(distance.toInt())
        val duration = spec.spec.totalDurationNanos(0f, end, 0f)
        var time = 0L
        var scrolled = 0f
        while (time < duration && job.isActive && node.z) {
            delay(16)
            time = minOf(duration, time + 16_000_000L)
            val next = spec.spec.valueAtNanos(time, 0f, end, 0f)
            scrolled += target.scrollBy(next - scrolled)
        }
    }
}
