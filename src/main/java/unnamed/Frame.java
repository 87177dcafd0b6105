package unnamed;

import java.util.Arrays;

/**
 * A parsed GEN2 reply: sender channel (byte 3), command (byte 5), status (byte 6) and payload.
 * build and parse do what ScreenLayout.buildFrame / parseFrame do (5A A5 | LEN | 3E | board | cmd |
 * index | payload); ScreenLayout waits in pending/ for its Compose roles.
 */
public final class Frame implements AutoCloseable {
    public final int channel;
    public final int command;
    public final int status;
    public final byte[] payload;

    public Frame(int channel, int command, int status, byte[] payload) {
        this.channel = channel;
        this.command = command;
        this.status = status;
        this.payload = payload;
    }

    @Override
    public void close() {
        Arrays.fill(payload, (byte) 0);
    }

    public static byte[] build(int targetBoard, int command, int index, byte[] payload) {
        if (targetBoard >>> 8 != 0 || command >>> 8 != 0 || index >>> 8 != 0 || payload.length > 255) {
            throw new IllegalArgumentException("GEN2 field is outside one-byte range");
        }
        byte[] out = new byte[payload.length + 7];
        out[0] = 0x5A;
        out[1] = (byte) 0xA5;
        out[2] = (byte) payload.length;
        out[3] = 0x3E;
        out[4] = (byte) targetBoard;
        out[5] = (byte) command;
        out[6] = (byte) index;
        System.arraycopy(payload, 0, out, 7, payload.length);
        return out;
    }

    public static Frame parse(byte[] raw) {
        if (raw.length < 7 || (raw[0] & 255) != 0x5A || (raw[1] & 255) != 0xA5 || raw.length != (raw[2] & 255) + 7) {
            throw new MalformedFrameException("Not a GEN2 5A A5 frame of its LEN");
        }
        if ((raw[4] & 255) != 0x3E) {
            throw new MalformedFrameException("GEN2 response destination is not the App board");
        }
        return new Frame(raw[3] & 255, raw[5] & 255, raw[6] & 255, Arrays.copyOfRange(raw, 7, raw.length));
    }
}
