/*
 * Waits delayMillis, then calls handler.onTimeout at most once across all instances that share the
 * same fired flag. create passes the flag and handler through unchanged, so every copy made from
 * one instance races on a single AtomicBoolean.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicBoolean

class DelayedOnceAction(
    val delayMillis: Long,
    val fired: AtomicBoolean,
    val handler: TimeoutHandler,
    completion: Continuation?,
) : SuspendLambda(2, completion), TwoArgFunction {
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Continuation?, p1 as CoroutineScope?) as DelayedOnceAction)
            .invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: Continuation?, value: Any?): Continuation {
        val fired = this.fired
        val handler = this.handler
        return DelayedOnceAction(this.delayMillis, fired, handler, completion)
    }

    override fun invokeSuspend(p0: Any?): Any? {
        val state = this.label
        if (state == 0) {
            ResultUtils.throwOnFailure(p0)
            this.label = 1
            val delayResult = StdlibHelpers.delay(delayMillis, this)
            val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
            if (delayResult === suspended) {
                return suspended
            }
        } else {
            if (state != 1) {
                FlashFirmwareCheck.call("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(p0)
        }
        // Only the instance that flips the flag from false to true fires the handler. Any later
        // one finds it true and just returns Unit.
        if (this.fired.compareAndSet(false, true)) {
            this.handler.onTimeout()
        }
        return UnitValue.INSTANCE
    }
}
