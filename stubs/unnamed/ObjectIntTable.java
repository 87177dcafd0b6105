// Stand-in for the renamed Compose object-to-int open-addressing map: one metadata byte per slot, 0x80 when empty.
package unnamed;

import java.util.Arrays;

public final class ObjectIntTable {
    public static final long EMPTY_GROUP = 0x8080808080808080L;
    public Object[] keys;
    public int[] values;
    public long[] metadata;
    public int size;

    public ObjectIntTable(int groups) {
        // 8 * groups - 1 slots; the last byte of the last group is the end marker 0xFF.
        keys = new Object[8 * groups];
        values = new int[8 * groups];
        metadata = new long[groups + 1];
        Arrays.fill(metadata, EMPTY_GROUP);
        metadata[groups - 1] |= 0xFFL << 56;
    }

    public int capacity() {
        return keys.length - 1;
    }

    /** Maps key to value, adding it when absent. */
    public void set(Object key, int value) {
        int capacity = capacity();
        int hash = key.hashCode() * 0x9E3779B9;
        for (int probe = 0; probe < capacity; probe++) {
            int slot = Math.floorMod((hash >>> 7) + probe, capacity);
            long control = (metadata[slot >> 3] >>> ((slot & 7) * 8)) & 0xFF;
            if (control < 0x80 && keys[slot].equals(key)) {
                values[slot] = value;
                return;
            }
            if (control == 0x80) {
                if (size + 1 > capacity * 7 / 8) break;
                keys[slot] = key;
                values[slot] = value;
                metadata[slot >> 3] = metadata[slot >> 3] & ~(0xFFL << ((slot & 7) * 8)) | (long) (hash & 0x7F) << ((slot & 7) * 8);
                size++;
                return;
            }
        }
        ObjectIntTable grown = new ObjectIntTable((metadata.length - 1) * 2);
        for (int slot = 0; slot < capacity; slot++) {
            if (((metadata[slot >> 3] >>> ((slot & 7) * 8)) & 0xFF) < 0x80) grown.set(keys[slot], values[slot]);
        }
        grown.set(key, value);
        keys = grown.keys;
        values = grown.values;
        metadata = grown.metadata;
        size = grown.size;
    }
}
