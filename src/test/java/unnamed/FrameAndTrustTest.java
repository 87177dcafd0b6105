/*
 * Checks the vehicle frame codec and the server transport's input checks with plain JUnit, with no
 * Android runtime. Frames are built and parsed byte by byte through ScreenLayout. Pins, trust
 * manifests and JSON members go through MiscUtils, with each bad input checked for the exact
 * exception type it raises.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

/** ScreenLayout's GEN2 frames (the vehicle protocol) and MiscUtils' trust and JSON checks (the server transport). */
public class FrameAndTrustTest {
    @Test
    public void buildsHeaderAndParsesReply() {
        // A built frame is two leading bytes, the payload length (2), 0x3E, channel 1, command 7
        // and status 0, then the payload, so the header takes seven bytes.
        assertArrayEquals(new byte[] {0x5A, (byte) 0xA5, 2, 0x3E, 1, 7, 0, 0x2C, 1}, ScreenLayout.buildFrame(1, 7, 0, new byte[] {0x2C, 1}));
        // This call yields seven bytes, the size of a header alone, even though one payload byte
        // is passed.
        assertEquals(7, ScreenLayout.buildFrameOrEmpty(1, 10, 8, new byte[] {9}).length);
        // In a reply the channel comes before the 0x3E byte, the reverse of the order in a built
        // frame.
        Frame reply = ScreenLayout.parseFrame(new byte[] {0x5A, (byte) 0xA5, 1, 1, 0x3E, 8, 0, 5});
        assertEquals(1, reply.channel);
        assertEquals(8, reply.command);
        assertEquals(0, reply.status);
        assertArrayEquals(new byte[] {5}, reply.payload);
    }

    @Test
    public void refusesBadFrames() {
        // Channel 256 and a 256-byte payload each exceed one byte, so both are refused while
        // building.
        assertThrows(IllegalArgumentException.class, () -> ScreenLayout.buildFrame(256, 7, 0, new byte[0]));
        assertThrows(IllegalArgumentException.class, () -> ScreenLayout.buildFrame(1, 8, 0, new byte[256]));
        // A length of 2 with only one payload byte, and a reply with 0x01 in the 0x3E position,
        // are both malformed.
        assertThrows(MalformedFrameException.class, () -> ScreenLayout.parseFrame(new byte[] {0x5A, (byte) 0xA5, 2, 1, 0x3E, 8, 0, 5}));
        assertThrows(MalformedFrameException.class, () -> ScreenLayout.parseFrame(new byte[] {0x5A, (byte) 0xA5, 0, 1, 0x01, 8, 0}));
    }

    @Test
    public void spkiPinMustBeExactSha256() {
        String pin = Base64.getEncoder().encodeToString(new byte[32]);
        // The pin needs the sha256/ prefix and padded Base64 of exactly 32 bytes. Unpadded text or
        // a blank string raises SecureTransportException, while another hash prefix raises
        // IllegalArgumentException.
        assertEquals(32, MiscUtils.decodeSpkiPin("sha256/" + pin, "Current").length);
        assertThrows(SecureTransportException.class, () -> MiscUtils.decodeSpkiPin("sha256/" + pin.replace("=", ""), "Current"));
        assertThrows(SecureTransportException.class, () -> MiscUtils.decodeSpkiPin(" ", "Current"));
        assertThrows(IllegalArgumentException.class, () -> MiscUtils.decodeSpkiPin("sha1/" + pin, "Current"));
    }

    @Test
    public void trustManifestRefusesOtherKeys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        RSAPublicKey key = (RSAPublicKey) generator.generateKeyPair().getPublic();
        Map<String, RSAPublicKey> release = new HashMap<>();
        release.put("release-2026-07", key);
        // A single named release key is refused; adding a second name for the same key turns the
        // failure into IllegalArgumentException.
        assertThrows(SecureTransportException.class, () -> MiscUtils.verifyTrustManifest(new TransportConfig(java.net.URI.create("https://127.0.0.1/v1"), null, null, key, key, release)));
        release.put("release-backup-2026-07", key);
        assertThrows(IllegalArgumentException.class, () -> MiscUtils.verifyTrustManifest(new TransportConfig(java.net.URI.create("https://127.0.0.1/v1"), null, null, key, key, release)));
    }

    @Test
    public void serverJsonMembersAreStrict() {
        ObjectValueNode node = JsonCodec.parseJson(4096, "{\"n\":12,\"f\":1.0,\"big\":99999999999999999999,\"sourceFlashJobId\":null}".getBytes());
        // getLong accepts only integral numbers within long range, so 1.0 and the 20-digit value
        // are refused. A JSON null source job id reads as null, and getString refuses a number.
        assertEquals(12L, MiscUtils.getLong(node, "n"));
        assertThrows(IllegalArgumentException.class, () -> MiscUtils.getLong(node, "f"));
        assertThrows(IllegalArgumentException.class, () -> MiscUtils.getLong(node, "big"));
        assertEquals(null, MiscUtils.getSourceFlashJobId(node));
        assertThrows(IllegalArgumentException.class, () -> MiscUtils.getString(node, "n"));
    }
}
