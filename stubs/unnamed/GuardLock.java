// Stand-in for a renamed lock object (kind chosen at construction).
package unnamed;

public final class GuardLock {
    public final int kind;

    public GuardLock(int kind) {
        this.kind = kind;
    }
}
