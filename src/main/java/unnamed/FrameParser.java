package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reassembles wire frames (A5 5A | LEN | LEN body bytes, see SessionCipher) from notification
 * chunks. Bytes before a sync pair are dropped; a partial frame waits in pending for the rest.
 */
public final class FrameParser implements AutoCloseable {
    public byte[] pending = new byte[0];

    public synchronized List<byte[]> parse(byte[] chunk) {
        byte[] buf = Arrays.copyOf(pending, pending.length + chunk.length);
        System.arraycopy(chunk, 0, buf, pending.length, chunk.length);
        Arrays.fill(pending, (byte) 0);
        ArrayList<byte[]> frames = new ArrayList<>();
        int pos = 0;
        while (true) {
            while (pos + 1 < buf.length && ((buf[pos] & 255) != 0xA5 || (buf[pos + 1] & 255) != 0x5A)) pos++;
            if (pos + 3 > buf.length) break;
            int end = pos + 3 + (buf[pos + 2] & 255);
            if (end > buf.length) break;
            frames.add(Arrays.copyOfRange(buf, pos, end));
            pos = end;
        }
        if (pos + 1 == buf.length && (buf[pos] & 255) != 0xA5) pos++;
        pending = Arrays.copyOfRange(buf, Math.min(pos, buf.length), buf.length);
        Arrays.fill(buf, (byte) 0);
        return frames;
    }

    @Override
    public synchronized void close() {
        Arrays.fill(pending, (byte) 0);
        pending = new byte[0];
    }
}
