// Stand-in for kotlinx.coroutines' BufferedChannel as its undelivered-element callback and its tryReceive callers see it.
package unnamed;

public class ResponseChannel {
    public kotlin.jvm.functions.Function1 undeliveredHandler;
    public final kotlinx.coroutines.channels.Channel channel = kotlinx.coroutines.channels.ChannelKt.Channel(
            kotlinx.coroutines.channels.Channel.UNLIMITED, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);

    /** tryReceive: the next element, or the failed / closed marker, boxed. */
    public ChannelUtils receive() {
        return ChannelUtils.tryReceive(channel);
    }
}
