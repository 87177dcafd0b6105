/*
 * Checks how StateSnapshot registers its pin in SnapshotGlobals.idPool, and how swapWithPool hands
 * back the thread's previous snapshot.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A snapshot pins the lowest id it must not see, and disposing it marks its id invalid and releases the pin. */
public class SnapshotTest {
    @Test
    public void pinsTheLowestInvalidIdAndDisposeReleasesIt() {
        // Ids 131 and 140 are invalid for snapshot 150, so the pin holds 131, the lower of the
        // two.
        SnapshotIdSet invalid = SnapshotIdSet.EMPTY.add(131).add(140);
        Snapshot snapshot = new StateSnapshot(150, invalid);
        assertEquals(131L, SnapshotGlobals.idPool.pinned.get(snapshot.pinHandle));
        // With id 0, no pin is taken and the handle is -1.
        assertEquals(-1, new StateSnapshot(0, invalid).pinHandle);

        int handle = snapshot.pinHandle;
        snapshot.dispose();
        // After dispose, 150 is in the global set, its pin entry is gone and the handle is reset
        // to -1.
        assertTrue(SnapshotGlobals.current.get(150));
        assertEquals(null, SnapshotGlobals.idPool.pinned.get(handle));
        assertEquals(-1, snapshot.pinHandle);
    }

    @Test
    public void swapWithPoolReturnsThePreviousThreadSnapshot() {
        Snapshot outer = new StateSnapshot(0, SnapshotIdSet.EMPTY);
        Snapshot inner = new StateSnapshot(0, SnapshotIdSet.EMPTY);
        outer.swapWithPool();
        // inner's swap returns outer, the snapshot that outer's swap put in place.
        Snapshot previous = inner.swapWithPool();
        assertSame(outer, previous);
        // Releasing previous restores outer as the pool's thread value.
        Snapshot.release(previous);
        assertSame(outer, SnapshotGlobals.pool.getThreadValue());
    }
}
