/*
 * Claims one index in a shared buffer and later releases it: accepts records the buffer's next
 * index once, and select hands that index back through release and clears the claim.
 */
package unnamed;

public final class SequenceCursor extends CandidateSelector {
    public long index = -1L;
    public Waiter startPosition;

    @Override
    public final boolean accepts(SlotHost host) {
        SharedBuffer buffer = (SharedBuffer) host;
        // An index of -1 means nothing is claimed, so a second accepts before select returns
        // false.
        if (index >= 0L) return false;
        long index = buffer.nextIndex;
        // Keeps the buffer's minIndex at or below the claimed index.
        if (index < buffer.minIndex) buffer.minIndex = index;
        this.index = index;
        return true;
    }

    @Override
    public final Resumable[] select(SlotHost host) {
        SharedBuffer buffer = (SharedBuffer) host;
        long index = this.index;
        this.index = -1L;
        startPosition = null;
        return buffer.release(index);
    }
}
