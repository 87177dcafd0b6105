// Stand-in for a renamed kotlin.collections.ArraysKt (copyInto, copyOfRange, indexOf) with a wipe helper.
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

    public static byte[] copyInto(byte[] source, byte[] destination, int destinationOffset, int startIndex, int endIndex, int mask) {
        return ArrayOps.copyInto(source, destination, destinationOffset, startIndex, endIndex, mask);
    }

    public static byte[] copyRange(int fromIndex, int toIndex, byte[] array) {
        return Arrays.copyOfRange(array, fromIndex, toIndex);
    }

    public static Object[] copyOfRange(Object[] array, int fromIndex, int toIndex) {
        return Arrays.copyOfRange(array, fromIndex, toIndex);
    }

    public static int indexOf(Object[] array, Object element) {
        return ArraysKt.indexOf(array, element);
    }

    public static void wipe(byte[] array) {
        if (array != null) {
            Arrays.fill(array, (byte) 0);
        }
    }
}
