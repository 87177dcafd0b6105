// Stand-in for the renamed Compose pinned-id heap: handles to pinned snapshot ids.
package unnamed;

import java.util.ArrayList;

public final class SnapshotIdPool {
    public final ArrayList pinned = new ArrayList();

    /** Pins id and returns a handle for release. */
    public int allocate(long id) {
        int free = pinned.indexOf(null);
        if (free < 0) {
            pinned.add(id);
            return pinned.size() - 1;
        }
        pinned.set(free, id);
        return free;
    }

    public void release(int handle) {
        pinned.set(handle, null);
    }
}
