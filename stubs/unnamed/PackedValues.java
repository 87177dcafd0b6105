// Stand-in: Compose's IntOffset plus under a renamed holder (x in the high 32 bits, y in the low).
package unnamed;

public final class PackedValues {
    public static long pack(long offset, long other) {
        int x = (int) (offset >> 32) + (int) (other >> 32);
        int y = (int) offset + (int) other;
        return (long) x << 32 | y & 0xFFFFFFFFL;
    }
}
