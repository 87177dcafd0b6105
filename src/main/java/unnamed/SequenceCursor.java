package unnamed;

public final class SequenceCursor extends CandidateSelector {
    /**
     * -1 means nothing is claimed. accepts claims at most one index and lowers minIndex to cover
     * it.
     */
    public long listener = -1L;
    public Waiter startPosition;

    @Override
    public final boolean accepts(SlotHost result) {
        SharedBuffer scanner = (SharedBuffer) result;
        if (listener >= 0L) return false;
        long index = scanner.nextIndex;
        if (index < scanner.minIndex) scanner.minIndex = index;
        listener = index;
        return true;
    }

    @Override
    public final Resumable[] select(SlotHost result) {
        SharedBuffer scanner = (SharedBuffer) result;
        long index = listener;
        // The claim is reset before release, so this cursor is free for reuse.
        listener = -1L;
        startPosition = null;
        return scanner.release(index);
    }
}
