// Stand-in: a renamed kotlinx Channel; trySend hands on to the wrapped channel and reports success.
package unnamed

import kotlinx.coroutines.channels.Channel

class EventChannel(val channel: Channel<Any?>) : TargetChannel {
    fun trySend(element: Any?): Boolean = channel.trySend(element).isSuccess

    /** As a side effect feeds it (ValueSink). */
    override fun accept(value: Any?): Any? = trySend(value)

    fun emit(element: Any?) {
        trySend(element)
    }
}
