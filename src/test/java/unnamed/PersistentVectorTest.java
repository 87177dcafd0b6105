/*
 * Tests the immutable list built by appendOne from TrailingArrayList.EMPTY. It covers the trie
 * gaining a level, earlier versions staying unchanged after append, removal from leaves and tail,
 * and index operations. Each operation returns a new list, which the tests compare against the
 * untouched original.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;

/** The persistent list behind remembered lists: a 32-way trie of full leaves plus a tail, copied on every change. */
public class PersistentVectorTest {
    /**
     * Each appendOne returns a new list holding 0 to size - 1.
     */
    private static AbstractImmutableList upTo(int size) {
        AbstractImmutableList list = TrailingArrayList.EMPTY;
        for (int i = 0; i < size; i++) list = list.appendOne(i);
        return list;
    }

    /**
     * Expects 0 to size in order with the value skipped left out; -1 means none is skipped.
     */
    private static void assertCounts(List list, int size, int skipped) {
        assertEquals(size, list.size());
        for (int i = 0, value = 0; i < size; i++, value++) {
            if (value == skipped) value++;
            assertEquals(value, list.get(i));
        }
    }

    @Test
    public void appendsGrowTheTrieByALevelAndLeaveEarlierVersionsAlone() {
        AbstractImmutableList small = upTo(1056);
        AbstractImmutableList large = upTo(1100);
        // 1056 = 32 full leaves (1024) under a one-level root plus a 32-element tail. At 1100 a
        // 33rd leaf is needed, so the root gains a level and shift goes from 5 to 10.
        assertEquals(5, ((PersistentVector) small).shift);
        assertEquals(10, ((PersistentVector) large).shift);
        assertCounts(large, 1100, -1);
        AbstractImmutableList next = small.appendOne(-1);
        // Appending to small leaves its 1056 elements unchanged.
        assertCounts(small, 1056, -1);
        assertEquals(-1, next.get(1056));
        int i = 0;
        for (Object value : large) assertEquals(i++, value);
    }

    @Test
    public void removingFromTheTreeShiftsTheRestLeftAcrossLeavesAndTail() {
        AbstractImmutableList list = upTo(100);
        // With 100 elements, 96 sit in three leaves and 4 in the tail, so index 5 is removed from
        // a leaf and index 97 from the tail.
        assertCounts(list.removeAt(5), 99, 5);
        assertCounts(list.removeAt(97), 99, 97);
        assertCounts(list, 100, -1);
        // 33 elements: removing one leaves a single leaf, which is no longer a trie.
        AbstractImmutableList leaf = upTo(33).removeAt(32);
        assertTrue(leaf instanceof TrailingArrayList);
        assertCounts(leaf, 32, -1);
    }

    @Test
    public void insertAtSetsAndReplaceAtInsertsBeforeTheIndex() {
        AbstractImmutableList list = upTo(70);
        // insertAt keeps size 70 and puts "x" at index 40, while replaceAt grows the list to 71
        // and shifts later elements right; the original stays unchanged.
        AbstractImmutableList set = list.insertAt(40, "x");
        assertEquals(70, set.size());
        assertEquals("x", set.get(40));
        assertEquals(41, set.get(41));
        AbstractImmutableList inserted = list.replaceAt(10, "y");
        assertEquals(71, inserted.size());
        assertEquals("y", inserted.get(10));
        assertEquals(10, inserted.get(11));
        assertEquals(69, inserted.get(70));
        assertEquals(40, list.get(40));
    }
}
