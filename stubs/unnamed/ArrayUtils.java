// Stand-in: Kotlin stdlib's renamed array extensions (indexOf, fill with zero), one member per method.
package unnamed;

import java.util.Arrays;

public final class ArrayUtils {
    public static int indexOf(Object[] items, Object item) {
        return items == null ? -1 : kotlin.collections.ArraysKt.indexOf(items, item);
    }

    public static void wipe(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }
}
