// Stand-in for the renamed Compose snapshot globals: lock, invalid ids, pinned ids, the thread's snapshot.
package unnamed;

public final class SnapshotGlobals {
    public static final Object lock = new Object();
    public static final SnapshotMarker marker = new SnapshotMarker();
    public static final SnapshotIdPool idPool = new SnapshotIdPool();
    public static final SnapshotThreadLocal pool = new SnapshotThreadLocal();
    public static SnapshotIdSet current = SnapshotIdSet.EMPTY;

    public static void releaseId(int handle) {
        synchronized (lock) {
            idPool.release(handle);
        }
    }
}
