// Stand-in: the snapshot current on this thread, or the global one.
package unnamed;

public final class ad1 {
    public static final MutableSnapshot GLOBAL = new MutableSnapshot(null);

    public static tc1 h() {
        tc1 current = tc1.CURRENT.get();
        return current != null ? current : GLOBAL;
    }
}
