// Stand-in for the renamed kotlinx BufferedChannel core: senders and receivers claim cells by counter in linked segments;
// a receiver that finds no element leaves its waiter (a select) in the cell, and the sender of that cell hands it the element.
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public class ChannelCore {
    public static final AtomicLongFieldUpdater<ChannelCore> SENDERS = AtomicLongFieldUpdater.newUpdater(ChannelCore.class, "senders");
    public static final AtomicLongFieldUpdater<ChannelCore> RECEIVERS = AtomicLongFieldUpdater.newUpdater(ChannelCore.class, "receivers");
    public static final long RECEIVE_SEGMENT_OFFSET;
    private static final Object TAKEN = new Object();

    static {
        try {
            RECEIVE_SEGMENT_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(ChannelCore.class.getDeclaredField("receiveSegment"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public volatile long senders;
    public volatile long receivers;
    public volatile Object receiveSegment = new CellSegment(0, null);
    public volatile boolean closed;

    public boolean isClosedForReceive() {
        return closed && receivers >= senders;
    }

    public long sendersCount() {
        return senders;
    }

    public void close() {
        closed = true;
    }

    /** The segment with the given id, made (with those before it) when missing, from start on. */
    public CellSegment findReceiveSegment(long id, CellSegment start) {
        CellSegment segment = start;
        while (segment.id < id) {
            synchronized (this) {
                if (segment.next == null) segment.next = new CellSegment(segment.id + 1, segment);
            }
            segment = segment.next;
        }
        receiveSegment = segment;
        return segment;
    }

    /** Receiver r at cell index: the element when the cell holds one, SUSPEND with waiter left there, or FAILED. */
    public Object updateCellReceive(CellSegment segment, int index, long r, Object waiter) {
        synchronized (segment) {
            Object state = segment.cells[index];
            if (state != null && state != TAKEN && !(state instanceof Handler2)) {
                segment.cells[index] = TAKEN;
                return state;
            }
            if (state == null && r >= senders) {
                segment.cells[index] = waiter;
                return ChannelSymbols.SUSPEND;
            }
            segment.cells[index] = TAKEN;
            return ChannelSymbols.FAILED;
        }
    }

    /** Sends element: into its cell, or straight to the select waiting there. False once closed. */
    public boolean trySend(Object element) {
        if (closed) return false;
        long s = SENDERS.getAndIncrement(this);
        CellSegment segment = findSendSegment(s / ChannelSymbols.SEGMENT_SIZE);
        int index = (int) (s % ChannelSymbols.SEGMENT_SIZE);
        synchronized (segment) {
            Object state = segment.cells[index];
            if (state instanceof Handler2) {
                ((Handler2) state).result = element;
                segment.cells[index] = TAKEN;
            } else {
                segment.cells[index] = element;
            }
        }
        return true;
    }

    private CellSegment findSendSegment(long id) {
        CellSegment segment = (CellSegment) receiveSegment;
        while (segment.prev != null && segment.id > id) segment = segment.prev;
        while (segment.id < id) {
            synchronized (this) {
                if (segment.next == null) segment.next = new CellSegment(segment.id + 1, segment);
            }
            segment = segment.next;
        }
        return segment;
    }
}
