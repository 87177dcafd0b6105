// Stand-in: the collector-index book of kotlinx.coroutines' SharedFlowImpl under a renamed name.
package unnamed;

public class SharedBuffer extends SlotHost {
    /** Index a new collector starts at (the replay index). */
    public long nextIndex;
    /** Lowest index a collector still has to read. */
    public long minIndex;

    /** A collector at index is gone: the lowest index still read is found again; no emitter waits on this buffer. */
    public Resumable[] release(long index) {
        if (index <= minIndex) {
            long min = nextIndex;
            for (CandidateSelector slot : slots) {
                long claimed = ((SequenceCursor) slot).index;
                if (claimed >= 0 && claimed < min) min = claimed;
            }
            minIndex = min;
        }
        return new Resumable[0];
    }
}
