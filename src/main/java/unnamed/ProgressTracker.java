/*
 * Holds a fixed-size direct buffer that is filled at given offsets, read out in blocks and zeroed
 * by close. Each access runs under lock. After close, write and copyChunk throw
 * IllegalStateException, and a second close does nothing.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * The decrypted firmware in direct memory: the download writes each chunk at its offset, the IAP
 * writer copies blocks out, close() wipes it once and marks it released (under lock).
 */
public final class ProgressTracker implements AutoCloseable {
    public final int size;
    public final Object lock = new Object();
    public final ByteBuffer buffer;
    public boolean released;

    public ProgressTracker(int size) {
        if (size < 0) throw new IllegalArgumentException("Firmware size must not be negative");
        this.size = size;
        this.buffer = ByteBuffer.allocateDirect(size);
    }

    public void write(int offset, byte[] data) {
        // Comparing against size - offset avoids overflow in offset + length. For example, size
        // 100 and offset 90 allow at most 10 bytes, and an offset past size makes the bound
        // negative, which rejects any data.
        if (offset < 0 || data.length > size - offset) throw new IllegalArgumentException("Firmware write is out of range");
        synchronized (lock) {
            if (released) throw new IllegalStateException("Sensitive buffer was released");
            // Each call positions its own duplicate, so the shared buffer's position never moves
            // between calls.
            ByteBuffer target = buffer.duplicate();
            ((Buffer) target).position(offset);
            target.put(data);
        }
    }

    public void copyChunk(int offset, int length, byte[] destination) {
        synchronized (lock) {
            if (released) throw new IllegalStateException("Sensitive buffer was released");
            ByteBuffer source = buffer.duplicate();
            ((Buffer) source).position(offset);
            // There is no range check here. An offset past size, or a length past the bytes that
            // remain, makes the ByteBuffer throw instead of reading short.
            source.get(destination, 0, length);
        }
    }

    @Override
    public void close() {
        synchronized (lock) {
            if (released) return;
            // clear() on the duplicate resets position and limit to the full capacity, so the loop
            // overwrites every byte with zero.
            ByteBuffer target = buffer.duplicate();
            ((Buffer) target).clear();
            while (target.hasRemaining()) target.put((byte) 0);
            released = true;
        }
    }
}
