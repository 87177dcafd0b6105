// Stand-in: Compose's Offset + IntOffset (a float offset moved by packed integer x and y).
package unnamed;

public final class IntOffsetMath {
    public static long plus(long offset, long intOffset) {
        return OffsetMath.pack(Float.intBitsToFloat((int) (offset >> 32)) + (int) (intOffset >> 32), Float.intBitsToFloat((int) offset) + (int) intOffset);
    }
}
