/*
 * Builds firmware payloads and checks them through TeaContainer.validate, which reads the bytes
 * from a ProgressTracker against a container spec with 4 bytes of padding. checkWord is also used
 * outside this class to give the server the expected value. failure returns the
 * TeaContainerException message, so each test can tell which frame was refused.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import org.junit.Test;

/** The firmware container check run after the download: PROVC1 header, CRC-32, padding and word sum; a plain image's vector table. */
public class PayloadCheckTest {
    /** A RAW_PROVC1 payload: 1024-byte header, a 100-byte body, 4 zero bytes of padding. */
    static byte[] provc1(String label) {
        // 1128 = 1024-byte header + 100-byte body + 4 zero bytes of padding.
        ByteBuffer out = ByteBuffer.allocate(1128).order(ByteOrder.LITTLE_ENDIAN);
        out.put(("RAW " + label + "PROVC1").getBytes(StandardCharsets.US_ASCII));
        byte[] body = new byte[100];
        for (int i = 0; i < body.length; i++) body[i] = (byte) (i * 13 + 5);
        CRC32 crc = new CRC32();
        crc.update(body);
        // The absolute puts write little-endian header ints without moving the position: body
        // length at 12, CRC-32 at 16, and 1024 at 24.
        out.putInt(12, body.length).putInt(16, (int) crc.getValue()).putInt(24, 1024);
        out.position(1024);
        out.put(body);
        return out.array();
    }

    /**
     * Adds each little-endian 32-bit word as unsigned, so the length must be a multiple of 4, or
     * getInt throws. It then swaps the 16-bit halves of the sum's low 32 bits and inverts them: a
     * sum of 0x00012345 gives ~0x23450001 = 0xDCBAFFFE.
     */
    static int checkWord(byte[] payload) {
        long sum = 0;
        ByteBuffer words = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN);
        while (words.hasRemaining()) sum += words.getInt() & 0xFFFFFFFFL;
        return ~((int) (sum & 0xFFFF) << 16 | (int) (sum >>> 16 & 0xFFFF));
    }

    static void validate(byte[] payload, String format, int checkWord) {
        ProgressTracker tracker = new ProgressTracker(payload.length);
        tracker.write(0, payload);
        TeaContainer.validate(tracker, new ContainerSpec(format, 4, checkWord));
    }

    static String failure(byte[] payload, String format, int checkWord) {
        return assertThrows(TeaContainerException.class, () -> validate(payload, format, checkWord)).getMessage();
    }

    @Test
    public void provc1PayloadPassesAndABadHeaderOrCrcFails() {
        byte[] payload = provc1("AB");
        validate(payload, "RAW_PROVC1", checkWord(payload));
        byte[] badLabel = provc1("A!");
        assertEquals("Firmware container Frame HEADER is malformed", failure(badLabel, "RAW_PROVC1", checkWord(badLabel)));
        byte[] badBody = provc1("MZ");
        // Flipping a bit at body offset 6 after building changes the CRC but not the header.
        // Because checkWord is recomputed, only PAYLOAD_CRC can fail.
        badBody[1030] ^= 1;
        assertEquals("Firmware container Frame PAYLOAD_CRC is malformed", failure(badBody, "RAW_MZPROVC1", checkWord(badBody)));
        assertEquals("Firmware container Frame CHECKSUM is malformed", failure(payload, "RAW_PROVC1", checkWord(payload) + 1));
    }

    @Test
    public void plainImageNeedsItsVectorTable() {
        // The passing and failing images differ only in the lowest bit of their second word.
        ByteBuffer image = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN).putInt(0x20002000).putInt(0x08000101);
        validate(image.array(), "RAW_IMAGE", checkWord(image.array()));
        image.putInt(4, 0x08000100);
        assertEquals("Firmware container Frame HEADER is malformed", failure(image.array(), "RAW_IMAGE", checkWord(image.array())));
    }
}
