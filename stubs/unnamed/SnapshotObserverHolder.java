// Stand-in for the renamed Compose OwnerSnapshotObserver: the read observer a host view keeps.
package unnamed;

public final class SnapshotObserverHolder {
    public final ReadObserver observer = new ReadObserver();
}
