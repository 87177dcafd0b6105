// Stand-in for a renamed androidx.collection MutableScatterSet in the layout its walker reads (8 slots per metadata word).
package unnamed;

import java.util.Arrays;

public final class EntrySet {
    public Object[] elements = new Object[8];
    public long[] metadata = {0x8080808080808080L | 0xffL << 56, 0x8080808080808080L};

    public void add(Object element) {
        for (int slot = 0; slot < 7; slot++) {
            if ((metadata[0] >>> (slot * 8) & 0xff) == 0x80) {
                elements[slot] = element;
                metadata[0] &= ~(0x80L << (slot * 8));
                return;
            }
        }
        throw new IllegalStateException("EntrySet is full");
    }

    public void clear() {
        Arrays.fill(elements, null);
        metadata = new long[] {0x8080808080808080L | 0xffL << 56, 0x8080808080808080L};
    }
}
