/*
 * A function object whose invoke registers a select clause that receives from a ChannelCore. It
 * reserves a receiver slot by incrementing the channel's receiver counter, finds the segment that
 * holds the cell, and lets updateCellReceive decide what happens next. On a suspension, the
 * segment and cell index are stored on the select so it can be resumed; on a failed cell, it
 * retries with a fresh slot; on any other outcome, the value is stored as the select's result. A
 * channel already closed for receive gives CHANNEL_CLOSED as the result.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class RegisterSelectReceiveFunction extends FunctionRef implements TriCallback {
    /**
     * Shared instance describing registerSelectForReceive with arity 3.
     */
    public static final RegisterSelectReceiveFunction INSTANCE = new RegisterSelectReceiveFunction(3, ChannelCore.class, "registerSelectForReceive",
            "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override
    public final Object invoke(Object channelArg, Object selectArg, Object extra) {
        ChannelCore channel = (ChannelCore) channelArg;
        Handler2 select = (Handler2) selectArg;
        AtomicLongFieldUpdater senders = ChannelCore.SENDERS;
        CellSegment segment = (CellSegment) UnsafeAccess.UNSAFE.getObjectVolatile(channel, ChannelCore.RECEIVE_SEGMENT_OFFSET);

        while (true) {
            if (channel.isClosedForReceive()) {
                select.result = ChannelSymbols.CHANNEL_CLOSED;
            } else {
                // Each attempt consumes a fresh index; with a segment size of 32, index 70 maps to
                // cell 6 of segment 2.
                long receiverIndex = ChannelCore.RECEIVERS.getAndIncrement(channel);
                long segmentSize = ChannelSymbols.SEGMENT_SIZE;
                long segmentId = receiverIndex / segmentSize;
                int cellIndex = (int) (receiverIndex % segmentSize);
                CellSegment current;
                if (segment.id != segmentId) {
                    // A null segment makes the loop retry with a new index.
                    current = channel.findReceiveSegment(segmentId, segment);
                    if (current == null) {
                        continue;
                    }
                } else {
                    current = segment;
                }

                Object waiter = channel.updateCellReceive(current, cellIndex, receiverIndex, select);
                if (waiter == ChannelSymbols.SUSPEND) {
                    if (select == null) {
                        select = null;
                    }
                    if (select != null) {
                        select.segment = current;
                        select.index = cellIndex;
                    }
                } else {
                    if (waiter == ChannelSymbols.FAILED) {
                        // When senders have already passed this index, the cells before it in the
                        // segment are cleaned before retrying. segment is set to current so that
                        // the next lookup starts from there.
                        if (receiverIndex < channel.sendersCount()) {
                            current.cleanPrevious();
                        }
                        segment = current;
                        continue;
                    }

                    // This outcome is treated as an illegal state.
                    if (waiter == ChannelSymbols.SUSPEND_NO_WAITER) {
                        Checks.illegalState("unexpected");
                        return null;
                    }

                    current.cleanPrevious();
                    select.result = waiter;
                }
            }
            return UnitValue.INSTANCE;
        }
    }

    public RegisterSelectReceiveFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
