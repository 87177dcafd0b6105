// Stand-in for the renamed Compose Snapshot as text measuring uses it: the snapshot current on this thread, and restoring one.
package unnamed;

public class tc1 {
    public static final ThreadLocal<tc1> CURRENT = new ThreadLocal<>();

    public static void q(tc1 previous) {
        CURRENT.set(previous);
    }
}
