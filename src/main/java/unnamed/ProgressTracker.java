package unnamed;

import java.util.Arrays;

/**
 * The decrypted firmware in memory: the download writes each chunk at its offset, the IAP writer
 * copies blocks out, close() wipes it.
 */
public final class ProgressTracker implements AutoCloseable {
    public final int size;
    private final byte[] bytes;

    public ProgressTracker(int size) {
        if (size < 0) throw new IllegalArgumentException("Firmware size must not be negative");
        this.size = size;
        this.bytes = new byte[size];
    }

    public void write(int offset, byte[] data) {
        if (offset < 0 || data.length > size - offset) throw new IllegalArgumentException("Firmware write is out of range");
        System.arraycopy(data, 0, bytes, offset, data.length);
    }

    public void copyChunk(int offset, int length, byte[] destination) {
        System.arraycopy(bytes, offset, destination, 0, length);
    }

    @Override
    public void close() {
        Arrays.fill(bytes, (byte) 0);
    }
}
