// Stand-in: Kotlin stdlib's renamed ByteArray extensions (copyInto, copyOfRange, plus), one member per method.
// Stand-in for a renamed Kotlin array helper: zero a byte array (null is ignored).
// Stand-in for renamed Kotlin array helpers.
package unnamed;

import java.util.Arrays;

public final class ArrayOps {
    /** copyInto(destination, destinationOffset, startIndex, endIndex) with Kotlin's default mask (bit 3: start, bit 4: end). */
    public static byte[] copyInto(byte[] source, byte[] destination, int destinationOffset, int start, int end, int mask) {
        if ((mask & 8) != 0) {
            end = source.length;
        }
        System.arraycopy(source, start, destination, destinationOffset, end - start);
        return destination;
    }

    public static byte[] copyInto$default(byte[] source, byte[] destination, int destinationOffset, int start, int end, int mask) {
        return copyInto(source, destination, destinationOffset, start, end, mask);
    }

    public static byte[] copyOfRange(int from, int to, byte[] source) {
        return Arrays.copyOfRange(source, from, to);
    }

    public static byte[] concat(byte[] first, byte[] second) {
        byte[] joined = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, joined, first.length, second.length);
        return joined;
    }

    public static void wipe(byte[] bytes) {
        if (bytes != null) {
            Arrays.fill(bytes, (byte) 0);
        }
    }

    public static String encodeWith(byte[] bytes, Callback3 transform) {
        return kotlin.collections.ArraysKt.joinToString(bytes, "", "", "", -1, "...", transform);
    }

    /** Copies source[start, end) into destination at offset (Kotlin's copyInto). */
    public static Object[] copy(Object[] source, Object[] destination, int offset, int start, int end) {
        System.arraycopy(source, start, destination, offset, end - start);
        return destination;
    }

    /** Kotlin's ByteArray.joinToString("", transform). */
    public static String join(byte[] bytes, kotlin.jvm.functions.Function1 transform) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) out.append(transform.invoke(b));
        return out.toString();
    }
}
