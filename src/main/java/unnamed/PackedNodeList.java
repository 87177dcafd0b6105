/*
 * append packs a node's bounds and info word and, when the node has a parent, widens that parent's
 * child span. shiftRange moves a subtree's descendants by an offset, using stack as an explicit
 * work stack. visit finds a node by id and passes its unpacked bounds to a callback. count counts
 * longs, three per node, and both arrays grow together.
 */
package unnamed;

import kotlin.jvm.functions.Function4;
import java.util.Arrays;
import kotlin.jvm.functions.Function4;

/**
 * Flat list of nodes, three longs per node: packed left/top, packed right/bottom,
 * and an info word holding flags, child span, parent id and id.
 */
public final class PackedNodeList {
    public int count;
    public Object data;
    public Object stack;

    public static void appendWithDefaults(PackedNodeList list, int id, int left, int top, int right, int bottom, int parentId, boolean lowFlag, boolean midFlag, boolean highFlag, int mask) {
        // Mask bit 0x20 replaces parentId with -1 so no parent is linked; a searchStart of -1
        // starts the parent search at the previous node.
        list.append(id, left, top, right, bottom, (mask & 0x20) != 0 ? -1 : parentId, lowFlag, midFlag, highFlag, -1);
    }

    public void append(int id, int left, int top, int right, int bottom, int parentId, boolean lowFlag, boolean midFlag, boolean highFlag, int searchStart) {
        long[] entries = (long[]) this.data;
        int start = this.count;
        int end = start + 3;
        this.count = end;
        int length = entries.length;
        // Both arrays grow to twice the length or to end, whichever is larger: a length of 6 with
        // count 3 gives end 6, so both grow to 12.
        if (length <= end) {
            int max = Math.max(length * 2, end);
            this.data = Arrays.copyOf(entries, max);
            this.stack = Arrays.copyOf((long[]) this.stack, max);
        }
        long[] packed = (long[]) this.data;
        packed[start] = (long) left << 32 | top & 0xffffffffL;
        packed[start + 1] = (long) right << 32 | bottom & 0xffffffffL;
        // Flags fill bits 63, 62 and 61, bit 60 is set on every append, and the span field in bits
        // 50 to 59 starts at zero.
        long flags = (long) (highFlag ? 1 : 0) << 63 | (long) (midFlag ? 1 : 0) << 62 | (long) (lowFlag ? 1 : 0) << 61 | 0x1000000000000000L
                | (long) Math.min(0, 1023) << 50;
        // Only 25 bits are kept, so a parentId of -1 is stored as 0x1ffffff.
        int parent = parentId & 0x1ffffff;
        packed[start + 2] = flags | (long) parent << 25 | id & 0x1ffffff;
        if (parentId >= 0) {
            if (searchStart == -1) {
                searchStart = start - 3;
            }
            // Walk back to the parent and record how far its subtree now reaches
            for (; searchStart >= 0; searchStart -= 3) {
                int infoIndex = searchStart + 2;
                long info = packed[infoIndex];
                if (((int) info & 0x1ffffff) == parent) {
                    // The span counts the entries after the parent up to the new one: a parent at
                    // 0 and a new node at 9 give 3. The span is capped at 1023, and the mask
                    // clears only the span bits.
                    int span = (start - searchStart) / 3;
                    int marker = NodeBits.marker;
                    packed[infoIndex] = (long) Math.min(span, 1023) << 50 | info & 0xf003ffffffffffffL;
                    return;
                }
            }
        }
    }

    /**
     * Work items use the info layout, with the parent field holding a start index. The low 25 bits
     * are the parent id to match, bits 25 to 49 are the index to scan from, and bits 50 to 59 are
     * the span, where 1023 scans up to count.
     */
    public void shiftRange(long root, int dx, int dy) {
        long[] entries = (long[]) this.data;
        long[] pending = (long[]) this.stack;
        pending[0] = root;
        int size = 1;
        while (size > 0) {
            size--;
            long item = pending[size];
            int parentId = (int) item & 0x1ffffff;
            int position = (int) (item >> 25) & 0x1ffffff;
            int span = (int) (item >> 50) & 0x3ff;
            int limit = span == 1023 ? this.count : span * 3 + position;
            if (position < 0) {
                break;
            }
            for (; position < entries.length - 2 && position < limit; position += 3) {
                int infoIndex = position + 2;
                long info = entries[infoIndex];
                if (((int) (info >> 25) & 0x1ffffff) == parentId) {
                    long topLeft = entries[position];
                    int nextIndex = position + 1;
                    long bottomRight = entries[nextIndex];
                    // dx shifts the high halves (left, right) and dy shifts the low halves (top,
                    // bottom); left 10 with dx 5 becomes 15.
                    entries[position] = (int) topLeft + dy & 0xffffffffL | (long) ((int) (topLeft >> 32) + dx) << 32;
                    entries[nextIndex] = (int) bottomRight + dy & 0xffffffffL | (long) ((int) (bottomRight >> 32) + dx) << 32;
                    entries[infoIndex] = (info >> 63 & 1L) << 60 | info;
                    // Children of this node are visited as well
                    if (((int) (info >> 50) & 0x3ff) > 0) {
                        int marker = NodeBits.marker;
                        // The pushed item keeps this node's id and span but starts its scan at the
                        // entry right after this node.
                        pending[size] = ~0x3fffffe000000L & info | (long) (position + 3 & 0x1ffffff) << 25;
                        size++;
                    }
                }
            }
        }
    }

    public void visit(int id, Function4 visitor) {
        int key = id & 0x1ffffff;
        long[] entries = (long[]) this.data;
        int count = this.count;
        for (int i = 0; i < entries.length - 2 && i < count; i += 3) {
            // Only the first entry with a matching 25-bit id is visited; when nothing matches,
            // nothing happens.
            if (((int) entries[i + 2] & 0x1ffffff) == key) {
                long topLeft = entries[i];
                i++;
                long bottomRight = entries[i];
                visitor.invoke((int) (topLeft >> 32), (int) topLeft, (int) (bottomRight >> 32), (int) bottomRight);
                return;
            }
        }
    }
}
