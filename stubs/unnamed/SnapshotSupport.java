// Stand-in for renamed Compose snapshot helpers: the lock, and the record of a chain a snapshot sees.
package unnamed;

public final class SnapshotSupport {
    public static final Object LOCK = SnapshotGlobals.lock;

    /** The record with the highest id that snapshot may see: not above its id and not invalid for it. */
    public static VersionedRecord current(VersionedRecord first, StateSnapshot snapshot) {
        VersionedRecord best = null;
        for (VersionedRecord r = first; r != null; r = r.next) {
            if (r.id != 0 && r.id <= snapshot.getId() && !snapshot.getInvalid().get(r.id) && (best == null || r.id > best.id)) best = r;
        }
        if (best == null) throw new IllegalStateException("Reading a state that was created after the snapshot was taken");
        return best;
    }
}
