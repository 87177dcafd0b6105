package unnamed

import kotlinx.coroutines.delay

class RepeatingEmitter(
    private val parent: ge1
) {
    suspend fun emit(
        collector: d40,
        count: Int,
    ) {
        if (count > 0) {
            collector.m(zb1.START)
        } else {
            delay(0L)
            collector.m(zb1.STOP)
            delay(Long.MAX_VALUE)
            collector.m(zb1.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}
