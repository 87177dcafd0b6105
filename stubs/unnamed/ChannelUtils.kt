// Stand-in: the renamed boxed kotlinx ChannelResult: value is the element, a ThrowableWrapper once the channel is closed, or the failed marker.
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel

class ChannelUtils(@JvmField val value: Any?) {
    /** An empty channel's result (ChannelResult.Failed). */
    object Failed

    companion object {
        /** The element, or null when the result is failed or closed (getOrNull). */
        @JvmStatic
        fun toBytes(value: Any?): Any? = if (value === Failed || value is ThrowableWrapper) null else value

        /** The element, or what the failure holds thrown (getOrThrow). */
        @JvmStatic
        fun awaitValue(result: Any?): Any? {
            val value = (result as ChannelUtils).value
            if (value is ThrowableWrapper) throw value.cause ?: IllegalStateException("Channel was closed")
            check(value !== Failed) { "Trying to call 'getOrThrow' on a failed channel result" }
            return value
        }

        /** The channel's tryReceive as a boxed result. */
        @JvmStatic
        fun tryReceive(channel: ReceiveChannel<Any?>): ChannelUtils {
            val result = channel.tryReceive()
            return ChannelUtils(
                when {
                    result.isSuccess -> result.getOrNull()
                    result.isClosed -> ThrowableWrapper(result.exceptionOrNull())
                    else -> Failed
                }
            )
        }
    }
}

/** The closed channel's result (ChannelResult.Closed) and its cause. */
class ThrowableWrapper(@JvmField val cause: Throwable?)
