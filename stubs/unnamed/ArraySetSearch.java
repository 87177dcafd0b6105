// Stand-in: the lookup of an ArraySet (androidx.collection): entries sorted by hash, equal hashes side by side.
package unnamed;

public final class ArraySetSearch {
    /** The index of key, or the complement of where it would be inserted. */
    public static int indexOf(ArraySet set, Object key, int hash) {
        int size = set.size;
        int low = 0;
        int high = size - 1;
        int found = -1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int midHash = set.hashes[mid];
            if (midHash < hash) {
                low = mid + 1;
            } else if (midHash > hash) {
                high = mid - 1;
            } else {
                found = mid;
                break;
            }
        }
        if (found < 0) {
            return ~low;
        }
        // Search both ways among the entries with the same hash; a miss inserts after the last of them.
        int end = found;
        while (end < size && set.hashes[end] == hash) {
            if (java.util.Objects.equals(key, set.values[end])) {
                return end;
            }
            end++;
        }
        for (int i = found - 1; i >= 0 && set.hashes[i] == hash; i--) {
            if (java.util.Objects.equals(key, set.values[i])) {
                return i;
            }
        }
        return ~end;
    }
}
