// Stand-in for the renamed androidx.collection MutableObjectIntMap a recompose scope keeps (state -> the token of the
// composition that read it), in the scatter-table layout the scope walks.
package unnamed;

public final class IntValueMap {
    public Object[] keys = new Object[8];
    public int[] values = new int[8];
    public long[] metadata = {0x8080808080808080L | 0xffL << 56, 0x8080808080808080L};

    public void put(Object key, int value) {
        for (int slot = 0; slot < 7; slot++) {
            long control = (metadata[0] >>> (slot * 8)) & 0xff;
            if (control < 128 && keys[slot].equals(key) || control == 0x80) {
                keys[slot] = key;
                values[slot] = value;
                metadata[0] &= ~(0x80L << (slot * 8));
                return;
            }
        }
        throw new IllegalStateException("IntValueMap is full");
    }

    public void removeValueAt(int slot) {
        keys[slot] = null;
        metadata[slot >> 3] |= 0x80L << ((slot & 7) * 8);
    }
}
