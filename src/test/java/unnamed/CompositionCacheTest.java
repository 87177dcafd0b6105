/*
 * Builds a CompositionCache by hand against a snapshot of the global registry. An empty record is
 * stale. Filling in slots, value and resultHash makes it current. After each recorded write, the
 * dependencies decide whether it stays current.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A derived value's record: its dependencies with read counts, and the hash that says whether it is stale. */
public class CompositionCacheTest {
    private final StateSnapshot snapshot = new StateSnapshot(SnapshotRegistry.global.getId(), SnapshotIdSet.EMPTY);

    @Test
    public void isStaleUntilComputedAndAgainWhenADirectDependencyChanges() {
        ObservableState direct = new ObservableState(1, ConfigSource.DEFAULT);
        ObservableState nested = new ObservableState(2, ConfigSource.DEFAULT);
        CompositionCache cache = new CompositionCache(snapshot.getId());
        assertFalse(cache.isUpToDate(null, snapshot));
        // The empty cache hashes to 7 and still reports that it is not up to date.
        assertEquals(7, cache.computeHash(null, snapshot));

        ObjectIntTable slots = new ObjectIntTable(1);
        slots.set(direct, 1);
        slots.set(nested, 2);
        cache.slots = slots;
        cache.value = "computed";
        // Storing the current hash as resultHash is what makes isUpToDate true. direct is recorded
        // with count 1 and nested with count 2.
        cache.resultHash = cache.computeHash(null, snapshot);
        assertTrue(cache.isUpToDate(null, snapshot));

        // Only dependencies read directly (count 1) are hashed.
        nested.setValue(3);
        snapshot.recordWrite();
        assertTrue(cache.isUpToDate(null, snapshot));
        direct.setValue(4);
        snapshot.recordWrite();
        assertFalse(cache.isUpToDate(null, snapshot));
    }
}
