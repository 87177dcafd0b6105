// Stand-in for a renamed Kotlin array helper: zero a byte array (null is ignored).
package unnamed;

import java.util.Arrays;

public final class ArrayOps {
    public static void wipe(byte[] array) {
        if (array != null) Arrays.fill(array, (byte) 0);
    }
}
