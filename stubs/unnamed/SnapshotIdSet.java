// Stand-in for the renamed Compose snapshot id set: bits for a 128-id window from lowerBound, ids below it in a sorted array.
package unnamed;

import java.util.Arrays;

public final class SnapshotIdSet {
    public static final SnapshotIdSet EMPTY = new SnapshotIdSet(0L, 0L, 0L, null);
    public final long upperSet;
    public final long lowerSet;
    public final long lowerBound;
    public final long[] belowBound;

    public SnapshotIdSet(long upperSet, long lowerSet, long lowerBound, long[] belowBound) {
        this.upperSet = upperSet;
        this.lowerSet = lowerSet;
        this.lowerBound = lowerBound;
        this.belowBound = belowBound;
    }

    public boolean get(long id) {
        long offset = id - lowerBound;
        if (offset >= 0 && offset < 64) return (lowerSet & (1L << offset)) != 0;
        if (offset >= 64 && offset < 128) return (upperSet & (1L << (offset - 64))) != 0;
        return offset < 0 && belowBound != null && Arrays.binarySearch(belowBound, id) >= 0;
    }

    /** A set holding id as well; this set is left unchanged. */
    public SnapshotIdSet add(long id) {
        if (get(id)) return this;
        long upper = upperSet, lower = lowerSet, bound = lowerBound;
        long[] below = belowBound;
        if (id < bound) {
            int size = below == null ? 0 : below.length;
            long[] grown = new long[size + 1];
            int at = size == 0 ? 0 : -Arrays.binarySearch(below, id) - 1;
            if (size > 0) {
                System.arraycopy(below, 0, grown, 0, at);
                System.arraycopy(below, at, grown, at + 1, size - at);
            }
            grown[at] = id;
            return new SnapshotIdSet(upper, lower, bound, grown);
        }
        // Slide the window up 64 ids at a time; ids leaving the low word move below the bound.
        while (id >= bound + 128) {
            for (int bit = 0; bit < 64; bit++) {
                if ((lower & (1L << bit)) != 0) {
                    long[] grown = below == null ? new long[1] : Arrays.copyOf(below, below.length + 1);
                    grown[grown.length - 1] = bound + bit;
                    below = grown;
                }
            }
            lower = upper;
            upper = 0L;
            bound += 64;
        }
        long offset = id - bound;
        if (offset < 64) lower |= 1L << offset;
        else upper |= 1L << (offset - 64);
        return new SnapshotIdSet(upper, lower, bound, below);
    }
}
