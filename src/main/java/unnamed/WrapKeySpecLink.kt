package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/** Outcome of one IAP exchange: a reply the decoder accepted, or none within the timeout. */
sealed class IapReply<out T>

object IapReplyTimeout : IapReply<Nothing>()

class IapReplyReceived<out T>(val response: T) : IapReply<T>()

/** Lets the vehicle settle for millis, drops (and wipes) whatever it sent meanwhile, then runs check. */
suspend fun WrapKeySpec.settle(millis: Long, check: () -> Unit) {
    delay(millis)
    while (true) {
        val stale = inbound.tryReceive().getOrNull() ?: break
        stale.fill(0)
    }
    check()
}

suspend fun WrapKeySpec.send(frame: ByteArray) = link.write(frame)

/**
 * Sends frame, then reads vehicle frames until decode accepts one or timeoutMs passes; frames it
 * refuses (null) are wiped. A reply arriving after the timeout stays queued for the caller.
 */
suspend fun <T : Any> WrapKeySpec.exchange(frame: ByteArray, timeoutMs: Long, onSent: () -> Unit, decode: (ByteArray) -> T?): IapReply<T> {
    link.write(frame)
    onSent()
    val response = withTimeoutOrNull(timeoutMs) {
        var accepted: T? = null
        while (accepted == null) {
            val bytes = inbound.receive()
            accepted = try {
                decode(bytes)
            } finally {
                bytes.fill(0)
            }
        }
        accepted
    }
    return if (response == null) IapReplyTimeout else IapReplyReceived(response)
}
