// Stand-ins: kotlinx/Compose/lifecycle internals as StateMachineCoroutine names them (raw channel types, the
// COROUTINE_SUSPENDED holder, Compose's MutatorMutex and its internal twin, repeatOnLifecycle's observer and continuation).
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias ReceiveChannel = kotlinx.coroutines.channels.ReceiveChannel<Any?>
typealias ChannelIterator = kotlinx.coroutines.channels.ChannelIterator<Any?>
typealias LifecycleEvent = Lifecycle.Event
typealias RepeatBlock = suspend CoroutineScope.() -> Unit

object CoroutineSingletons {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

val NonCancellable.INSTANCE: NonCancellable get() = this

fun ChannelIterator.hasNext(completion: Continuation<Any?>): Any? = (suspend { hasNext() }).startCoroutineUninterceptedOrReturn(completion)

object ChannelResult {
    fun getOrNull(result: kotlinx.coroutines.channels.ChannelResult<Any?>): Any? = result.getOrNull()
}

fun MutexImpl.lock(completion: Continuation<Any?>): Any? = (suspend { mutex.lock(null) }).startCoroutineUninterceptedOrReturn(completion)

val LifecycleRegistry.state: LifecycleState get() = LifecycleState.values()[currentState.ordinal]

/** What each item taken from the channel is handed to, with the two cells the launcher shares. */
fun interface ItemHandler {
    suspend fun handle(item: Any?, first: StateCell, second: StateCell)
}

@Suppress("UNUSED_PARAMETER")
class ItemTask(private val item: Any?, private val handler: ItemHandler, private val first: StateCell, private val second: StateCell, completion: Any?, flags: Int) :
    (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (suspend { handler.handle(item, first, second) }).startCoroutineUninterceptedOrReturn(completion)
}

/** One Compose mutation: its priority and the job that runs it. */
class Mutator(@JvmField val priority: MutatePriority, @JvmField val job: Job)

class MutatorMutex {
    @JvmField val currentMutator = AtomicReference<Mutator?>(null)
    @JvmField val mutex = MutexImpl()

    /** Installs mutator, cancelling the one it interrupts; fails when the current one has a higher priority. */
    fun tryMutate(mutator: Mutator) {
        while (true) {
            val current = currentMutator.get()
            if (current != null && mutator.priority < current.priority) throw CancellationException("Current mutation had a higher priority")
            if (currentMutator.compareAndSet(current, mutator)) {
                current?.job?.cancel(InterruptedMutationException("Mutation interrupted", 1))
                return
            }
        }
    }
}

enum class InternalMutatePriority { Default, UserInput, PreventUserInput }

class InternalMutator(@JvmField val job: Job)

class InternalMutatorMutex {
    @JvmField val currentMutator = AtomicReference<InternalMutator?>(null)
    @JvmField val mutex = MutexImpl()
}

@Suppress("UNUSED_PARAMETER")
class InterruptedMutationException(message: String, flags: Int) : kotlinx.coroutines.CancellationException(message)

/** A continuation resumed once from outside (repeatOnLifecycle's wait); cancelling its job resumes it with the cause. */
class CancellableContinuationImpl(mode: Int, private val delegate: Continuation<Any?>) : Continuation<Any?> {
    private val state = AtomicInteger(0)
    private var value: kotlin.Result<Any?>? = null
    override val context: CoroutineContext get() = delegate.context

    @OptIn(InternalCoroutinesApi::class)
    fun initCancellability() {
        context[Job]?.invokeOnCompletion(onCancelling = true, invokeImmediately = true) { cause ->
            if (cause != null) resumeWith(kotlin.Result.failure(cause))
        }
    }

    override fun resumeWith(result: kotlin.Result<Any?>) {
        synchronized(this) {
            if (value != null) return
            value = result
        }
        if (!state.compareAndSet(0, 2)) delegate.resumeWith(result)
    }

    /** The value when already resumed, else COROUTINE_SUSPENDED (delegate is resumed later). */
    fun getResult(): Any? {
        if (state.compareAndSet(0, 1)) return CoroutineSingletons.COROUTINE_SUSPENDED
        return value!!.getOrThrow()
    }
}

/** repeatOnLifecycle's observer: launches block (one at a time through mutex) at startEvent, cancels it at cancelEvent, ends the wait at ON_DESTROY. */
class RepeatObserver(
    private val startEvent: Lifecycle.Event?, private val launchedJob: ObjectRef, private val scope: CoroutineScope,
    private val cancelEvent: Lifecycle.Event?, private val continuation: CancellableContinuationImpl, private val mutex: MutexImpl,
    private val block: RepeatBlock,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == startEvent) {
            launchedJob.element = scope.launch { mutex.mutex.withLock { coroutineScope { block() } } }
            return
        }
        if (event == cancelEvent) {
            (launchedJob.element as Job?)?.cancel()
            launchedJob.element = null
        }
        if (event == Lifecycle.Event.ON_DESTROY) continuation.resumeWith(kotlin.Result.success(Unit))
    }
}
