// Stand-in for the renamed Compose observer handle: dispose removes the apply observer again.
package unnamed;

public final class ObserverHandle {
    public final Object observer;

    public ObserverHandle(Object observer) {
        this.observer = observer;
    }

    public void dispose() {
        synchronized (SnapshotRegistry.lock) {
            SnapshotRegistry.applyObservers = ListUtils.minus(SnapshotRegistry.applyObservers, observer);
        }
    }
}
