// Stand-in for a renamed kotlin.collections.ArraysKt (copyInto, copyOfRange) with a wipe helper.
package unnamed;

import java.util.Arrays;

public final class ArrayOps {
    public static Object[] copy(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    // mask bits 2, 4, 8 stand for a default destinationOffset, startIndex, endIndex.
    public static byte[] copyInto(byte[] source, byte[] destination, int destinationOffset, int startIndex, int endIndex, int mask) {
        int offset = (mask & 2) != 0 ? 0 : destinationOffset;
        int start = (mask & 4) != 0 ? 0 : startIndex;
        int end = (mask & 8) != 0 ? source.length : endIndex;
        System.arraycopy(source, start, destination, offset, end - start);
        return destination;
    }

    public static byte[] copyInto$default(byte[] source, byte[] destination, int destinationOffset, int startIndex, int endIndex, int mask) {
        return copyInto(source, destination, destinationOffset, startIndex, endIndex, mask);
    }

    public static byte[] copyOfRange(int fromIndex, int toIndex, byte[] array) {
        return Arrays.copyOfRange(array, fromIndex, toIndex);
    }

    public static void wipe(byte[] array) {
        if (array != null) {
            Arrays.fill(array, (byte) 0);
        }
    }
}
