// Stand-in for the renamed Compose per-thread current-snapshot holder.
package unnamed;

public final class SnapshotThreadLocal {
    public final ThreadLocal value = new ThreadLocal();

    public Object getThreadValue() {
        return value.get();
    }

    public void setThreadLocalValue(Object snapshot) {
        value.set(snapshot);
    }
}
