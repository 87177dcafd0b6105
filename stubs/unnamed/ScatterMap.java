// Stand-in for the renamed androidx.collection scatter table layout: values in slots, and one control byte per slot
// (below 128: full) packed eight to a long; the last group has 7 slots and a sentinel.
package unnamed;

import java.util.Arrays;
import java.util.Collection;

public final class ScatterMap {
    public final Object[] values;
    public final long[] controlGroups;

    public ScatterMap(Collection items) {
        int groups = (items.size() + 8) / 8;
        values = new Object[groups * 8];
        controlGroups = new long[groups + 1];
        Arrays.fill(controlGroups, 0x8080808080808080L);
        int slot = 0;
        for (Object item : items) {
            values[slot] = item;
            controlGroups[slot >> 3] &= ~(0x80L << ((slot & 7) * 8));
            slot++;
        }
        controlGroups[groups - 1] |= 0xffL << 56;
    }
}
