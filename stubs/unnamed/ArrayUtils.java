// Stand-in: Kotlin stdlib's renamed array extensions (indexOf, fill with zero), one member per method.
// Stand-in for renamed kotlin.collections array helpers (wipe, copyOfRange, copyInto$default).
package unnamed;

import java.util.Arrays;
import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    public static int[] copyInts(int[] source, int[] destination, int destinationOffset, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    public static Object[] copyObjects(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    // copyInto$default with the destination offset and start index left at 0.
    public static int[] copyIntRange(int[] source, int[] destination, int destinationOffset, int endIndex, int mask) {
        System.arraycopy(source, 0, destination, 0, endIndex);
        return destination;
    }

    public static Object[] copyObjectRange(Object[] source, Object[] destination, int destinationOffset, int endIndex, int mask) {
        System.arraycopy(source, 0, destination, 0, endIndex);
        return destination;
    }

    public static Object[] copyOfRange(Object[] array, int fromIndex, int toIndex) {
        return java.util.Arrays.copyOfRange(array, fromIndex, toIndex);
    }

    public static int indexOf(Object[] items, Object item) {
        return items == null ? -1 : kotlin.collections.ArraysKt.indexOf(items, item);
    }

    public static void wipe(byte[] bytes) {
        if (bytes != null) Arrays.fill(bytes, (byte) 0);
    }

    public static byte[] copyRange(int from, int to, byte[] array) {
        return Arrays.copyOfRange(array, from, to);
    }

    // copyInto$default: mask bits 2, 4 and 8 leave destOffset, startIndex and endIndex at their defaults.
    public static byte[] copyInto(byte[] src, byte[] dst, int destOffset, int startIndex, int endIndex, int mask) {
        if ((mask & 2) != 0) destOffset = 0;
        if ((mask & 4) != 0) startIndex = 0;
        if ((mask & 8) != 0) endIndex = src.length;
        System.arraycopy(src, startIndex, dst, destOffset, endIndex - startIndex);
        return dst;
    }
}
