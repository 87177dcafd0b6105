// Stand-in: the block repeatOnLifecycle launches: holds the mutex while block runs in its own coroutineScope.
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock

@Suppress("UNUSED_PARAMETER")
class LaunchCoroutine(private val mutex: jq0, private val block: SuspendBlock, completion: Any?, flags: Int) :
    (CoroutineScope, kotlin.coroutines.Continuation<Any?>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: kotlin.coroutines.Continuation<Any?>): Any? {
        val run: suspend () -> Any? = { mutex.mutex.withLock { coroutineScope { (block as suspend CoroutineScope.() -> Any?)(this) } } }
        return run.startCoroutineUninterceptedOrReturn(completion)
    }
}
