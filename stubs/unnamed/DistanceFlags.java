// Stand-in for Compose's packed hit distance: the float distance in the high 32 bits, bit 0 in-layer, bit 1 in expanded bounds.
package unnamed;

public final class DistanceFlags {
    public static long pack(float distance, boolean isInLayer, boolean isInExpandedBounds) {
        return (long) Float.floatToRawIntBits(distance) << 32 | (isInLayer ? 1 : 0) | (isInExpandedBounds ? 2 : 0);
    }

    public static float distance(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static boolean isInLayer(long packed) {
        return (packed & 1) != 0;
    }

    public static boolean isInExpandedBounds(long packed) {
        return (packed & 2) != 0;
    }
}
