package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted

class RepeatingEmitter(
    private val parent: SharingStarted
) {
    suspend fun emit(
        collector: d40,
        count: Int,
    ) {
        if (count > 0) {
            collector.m(SharingCommand.START)
        } else {
            delay(0L)
            collector.m(SharingCommand.STOP)
            delay(Long.MAX_VALUE)
            collector.m(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}
