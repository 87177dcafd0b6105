package unnamed;

import java.util.Arrays;

/**
 * A parsed GEN2 reply: sender channel (byte 3), command (byte 5), status (byte 6) and payload.
 * build and parse hand on to ScreenLayout.buildIndexedFrame / parseFrame (5A A5 | LEN | 3E | board | cmd |
 * index | payload).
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
        return ScreenLayout.buildIndexedFrame(targetBoard, command, index, payload);
    }

    public static Frame parse(byte[] raw) {
        return ScreenLayout.parseFrame(raw);
    }
}
