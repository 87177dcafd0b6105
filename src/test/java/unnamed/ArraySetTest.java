/*
 * Exercises ArraySet with a null, repeated values and two strings that share a hash code, then
 * adds twenty more strings so the set has to grow. Membership is then checked after a direct
 * removal and after removals made through the iterator.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.junit.Test;

public class ArraySetTest {
    @Test
    public void keepsDistinctValuesThroughGrowthCollisionsAndRemoval() {
        ArraySet<Object> set = new ArraySet<>();
        // "Aa" and "BB" share a hash code
        for (Object value : new Object[] {"Aa", "BB", null, 7, "Aa", 7}) {
            set.add(value);
        }
        for (int i = 0; i < 20; i++) {
            set.add("v" + i);
        }
        // The six inputs repeat "Aa" and 7, which leaves 4 distinct values; the twenty "v" strings
        // bring the size to 24.
        assertEquals(24, set.size());
        assertTrue(set.contains("BB") && set.contains("Aa") && set.contains(null));
        assertTrue(set.remove("Aa"));
        assertFalse(set.contains("Aa"));
        assertTrue(set.contains("BB"));

        // The iterator's remove must keep iteration valid while the set shrinks, and only "BB", 7
        // and null are left afterwards.
        for (Iterator<Object> it = set.iterator(); it.hasNext(); ) {
            Object value = it.next();
            if (value instanceof String s && s.startsWith("v")) {
                it.remove();
            }
        }
        List<Object> left = new ArrayList<>();
        set.forEach(left::add);
        assertEquals(3, left.size());
        assertTrue(left.contains("BB") && left.contains(7) && left.contains(null));
    }
}
