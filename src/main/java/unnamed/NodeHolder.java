/*
 * Mutable holder that links a node to its EventOwner, along with layout helpers, a handler, a
 * readiness state and bit flags. After reset, isReady returns false and dispatch returns IGNORED.
 */
package unnamed;

public final class NodeHolder
{
    public MeasureHelper measurer;
    public SemanticsConfiguration placer;
    public EventOwner owner;
    public Callback4 handler;
    public ReadyState state;
    public int flags;
    public int depth;
    
    public NodeHolder(final EventOwner owner) {
        this.owner = owner;
    }
    
    public final boolean isReady() {
        // Ready only when an owner is attached and state is non-null and itself reports ready.
        if (this.owner != null) {
            final ReadyState state = this.state;
            boolean a = false;
            if (state != null) {
                a = state.isReady();
            }
            if (a) {
                return true;
            }
        }
        return false;
    }
    
    public final EventResult dispatch(final Object o) {
        final EventOwner owner = this.owner;
        EventResult n;
        // A missing owner and a null result from the owner both fall back to IGNORED.
        if (owner != null && (n = owner.handleEvent(this, o)) != null) {
            return n;
        }
        return EventResult.IGNORED;
    }
    
    public final void reset() {
        final EventOwner owner = this.owner;
        if (owner != null) {
            // The old owner is marked released before the references are dropped; state, flags and
            // depth keep their values.
            owner.released = true;
            owner.observer.getClass();
        }
        this.owner = null;
        this.measurer = null;
        this.placer = null;
        this.handler = null;
    }
    
    public final void setFlagBit(final boolean b) {
        // 0x20 is bit 5 and 0xFFFFFFDF is its complement, so true sets that bit, false clears it,
        // and all other bits stay unchanged.
        this.flags = (b ? (this.flags | 0x20) : (this.flags & 0xFFFFFFDF));
    }
}
