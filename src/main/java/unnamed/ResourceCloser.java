package unnamed;

/** Merged helper class; here the little-endian word read of the firmware checks. */
public final class ResourceCloser {
    private ResourceCloser() {
    }

    public static int readLittleEndianInt(int offset, byte[] data) {
        return (data[offset] & 255) | (data[offset + 1] & 255) << 8 | (data[offset + 2] & 255) << 16 | (data[offset + 3] & 255) << 24;
    }
}
