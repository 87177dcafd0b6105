/*
 * Turns a count into sharing commands for a SharingStarted strategy. A positive count emits START,
 * and zero or less emits STOP after a zero delay.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted

class RepeatingEmitter(
    private val parent: SharingStarted
) {
    suspend fun emit(
        collector: FlowCollector<Any?>,
        count: Int,
    ) {
        if (count > 0) {
            collector.emit(SharingCommand.START)
        } else {
            delay(0L)
            collector.emit(SharingCommand.STOP)
            // A delay of Long.MAX_VALUE suspends until the coroutine is cancelled, so the reset
            // command below is not reached in practice.
            delay(Long.MAX_VALUE)
            collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}
