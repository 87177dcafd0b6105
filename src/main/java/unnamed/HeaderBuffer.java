package unnamed;

import java.util.Arrays;

/**
 * Keeps the first 8 bytes written, counts all bytes and sums the written 32-bit words,
 * then validates the header and the folded sum.
 */
public final class HeaderBuffer implements ByteSink {
    public final boolean strict;
    public final byte[] buffer;
    public long length;   // total bytes written
    public long checksum; // sum of the written 32-bit words

    public HeaderBuffer(boolean strict) {
        this.strict = strict;
        // Only the first 8 bytes are kept, which hold the two header words read by verify.
        this.buffer = new byte[8];
    }

    @Override public final void close() {
        // Resets to the state of a new instance, so the sink can be reused.
        Arrays.fill(buffer, 0, buffer.length, (byte) 0);
        length = 0;
        checksum = 0;
    }

    @Override public final void write(int n, byte[] data) {
        // Only whole words that fit in the array are accepted.
        if (n < 0 || data.length - n < 0 || n % 4 != 0) {
            throw new FrameException(FrameSection.DECLARED_LENGTH);
        }
        for (int i = 0; i < n; i += 4) {
            // Words are read unsigned into a long sum, so the bytes 01 00 00 00 add 1, and FF FF
            // FF FF add 4294967295, not -1.
            checksum += ResourceCloser.readLittleEndianInt(i, data) & 0xFFFFFFFFL;
        }
        for (int j = 0; j < n; j++) {
            // Bytes after the eighth are not stored but still count toward the length.
            if (length < buffer.length) {
                buffer[(int) length] = data[j];
            }
            length++;
        }
    }

    /** Validates the header words and compares the complement of the folded word sum with the given value. */
    @Override public final void verify(int checkWord) {
        // Fewer than 256 bytes in total is rejected before the header is looked at.
        if (length < 256L) {
            throw new FrameException(FrameSection.DECLARED_LENGTH);
        }
        int word = ResourceCloser.readLittleEndianInt(0, buffer);
        int second = ResourceCloser.readLittleEndianInt(4, buffer);
        // Clears the low bit, which is checked on its own below.
        int freq = second & 0xFFFFFFFE;
        // In strict mode only: the first word must be in [0x20000000, 0x40000000) and a multiple
        // of 4, and the second word must be odd, with its even part in [0x08000000, 0x10000000).
        if (strict && (Integer.compareUnsigned(word, 0x20000000) < 0
                || Integer.compareUnsigned(word, 0x40000000) >= 0
                || (word & 0x00000003) != 0
                || (second & 0x00000001) != 1
                || Integer.compareUnsigned(freq, 0x08000000) < 0
                || Integer.compareUnsigned(freq, 0x10000000) >= 0)) {
            throw new FrameException(FrameSection.HEADER);
        }
        // Swap the low and high 16-bit halves of the sum.
        int expected = (int) ((checksum & 0xFFFFL) << 16 | (checksum >>> 16) & 0xFFFFL);
        // Only bits 0 to 31 of the sum take part. A sum of 0x00012345 swaps to 0x23450001, and the
        // value given to verify must equal its complement, 0xDCBAFFFE.
        int want = ~expected;
        if (want != checkWord) {
            throw new FrameException(FrameSection.CHECKSUM);
        }
    }
}
