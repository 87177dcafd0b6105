// Stand-in for Compose's MutableSnapshot: nests (C), becomes current (j), applies (w, g checks) and is disposed (c).
package unnamed;

public final class MutableSnapshot extends tc1 {
    public final MutableSnapshot parent;
    public boolean disposed;

    public MutableSnapshot(MutableSnapshot parent) {
        this.parent = parent;
    }

    public MutableSnapshot C(Callback3 readObserver, Callback3 writeObserver) {
        return disposed ? null : new MutableSnapshot(this);
    }

    public tc1 j() {
        tc1 previous = CURRENT.get();
        CURRENT.set(this);
        return previous;
    }

    public MutableSnapshot w() {
        return this;
    }

    /** The apply succeeded: a disposed snapshot cannot apply. */
    public void g() {
        if (disposed) throw new IllegalStateException("Cannot apply a disposed snapshot");
    }

    public void c() {
        disposed = true;
    }
}
