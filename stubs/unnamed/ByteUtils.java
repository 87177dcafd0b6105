// Stand-in for kotlin.collections fill(0) on a byte array.
package unnamed;

public final class ByteUtils {
    public static void wipe(byte[] bytes) {
        java.util.Arrays.fill(bytes, (byte) 0);
    }
}
