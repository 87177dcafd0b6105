// Stand-in: whether system tracing is on.
package unnamed;

public final class TraceState {
    public static boolean isEnabled() {
        return android.os.Trace.isEnabled();
    }
}
