// Stand-in: kotlinx.coroutines' AbstractSharedFlowSlot under a renamed name (a collector's slot in a shared flow).
package unnamed;

public abstract class CandidateSelector {
    /** Claims this slot for a new collector of host; false if it is taken. */
    public abstract boolean accepts(SlotHost host);

    /** Frees this slot; returns the suspended emitters that may now resume. */
    public abstract Resumable[] select(SlotHost host);
}
