// Stand-in: the main thread's id.
package unnamed;

public final class MainThread {
    public static final long ID = android.os.Looper.getMainLooper().getThread().getId();
}
