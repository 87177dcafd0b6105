// Stand-in for the renamed Compose MutableSnapshot: nests (C), becomes current (j), applies (w, g checks) and is disposed (c).
package unnamed;

public final class xp0 extends tc1 {
    public final xp0 parent;
    public boolean disposed;

    public xp0(xp0 parent) {
        this.parent = parent;
    }

    public xp0 C(Callback3 readObserver, Callback3 writeObserver) {
        return disposed ? null : new xp0(this);
    }

    public tc1 j() {
        tc1 previous = CURRENT.get();
        CURRENT.set(this);
        return previous;
    }

    public xp0 w() {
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
