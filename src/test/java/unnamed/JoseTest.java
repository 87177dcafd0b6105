/*
 * Tests JWS signing, JWE encryption and RSA public JWK checks against two RSA key pairs made once
 * for the whole class. Each test first runs the round trip with the matching key, then expects a
 * CryptoException or IllegalArgumentException from a changed payload, a key from the second pair,
 * a different third argument to decrypt, or bad JWK fields.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import org.junit.BeforeClass;
import org.junit.Test;

public class JoseTest {
    /**
     * Holds the pair whose keys each round trip is expected to accept.
     */
    static KeyPair server;
    /**
     * Holds a second, unrelated pair; using its keys must always fail.
     */
    static KeyPair other;
    /**
     * Shared by every signing and encryption call in this class.
     */
    static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Runs once before any test, so the slow 2048-bit generation happens twice in total rather
     * than per test; this is why the key fields are static.
     */
    @BeforeClass
    public static void keys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        server = generator.generateKeyPair();
        other = generator.generateKeyPair();
    }

    @Test
    public void detachedPs256SignsAndVerifies() throws Exception {
        byte[] payload = "{\"a\":1}".getBytes(StandardCharsets.UTF_8);
        String jws = JwsUtils.signJws(payload, server.getPrivate(), "response-2026-07", null, RANDOM);
        // A detached JWS leaves the compact payload segment empty, so header and signature are
        // joined by two dots.
        assertTrue(jws.contains(".."));
        // The payload is passed separately because the token does not carry it; success means no
        // exception is thrown.
        JwsUtils.verifyJws(jws, payload, server.getPublic());
        byte[] tampered = "{\"a\":2}".getBytes(StandardCharsets.UTF_8);
        assertThrows(CryptoException.class, () -> JwsUtils.verifyJws(jws, tampered, server.getPublic()));
        assertThrows(CryptoException.class, () -> JwsUtils.verifyJws(jws, payload, other.getPublic()));
    }

    @Test
    public void jweRoundTripAndWrongKeyRefused() {
        byte[] payload = "{\"secret\":\"value\"}".getBytes(StandardCharsets.UTF_8);
        String jwe = JweCodec.encrypt(payload, server.getPublic(), RANDOM);
        // Compact JWE has five dot-separated parts; the -1 limit keeps trailing empty strings, so
        // an empty last part still counts.
        assertEquals(5, jwe.split("\\.", -1).length);
        assertArrayEquals(payload, JweCodec.decrypt(jwe, server.getPrivate(), "request-2026-07"));
        assertThrows(CryptoException.class, () -> JweCodec.decrypt(jwe, other.getPrivate(), "request-2026-07"));
        // The right private key still fails when only the third argument differs.
        assertThrows(CryptoException.class, () -> JweCodec.decrypt(jwe, server.getPrivate(), "request-2026-08"));
    }

    @Test
    public void rsaPublicJwkRefusesBadKidExponentAndModulus() throws Exception {
        RSAPublicKey key = (RSAPublicKey) server.getPublic();
        // JWK "n" is unsigned big-endian, so the sign byte that BigInteger adds is stripped first.
        String n = Base64Url.encodeBase64Url(unsigned(key.getModulus()));
        RsaPublicJwk jwk = new RsaPublicJwk(n, "AQAB", "kid-1", KeyUsage.SIGNATURE);
        // Equality shows that both n and "AQAB" decode to the generated key's modulus and its
        // 65537 exponent.
        assertEquals(key, jwk.toPublicKey());
        assertThrows(IllegalArgumentException.class, () -> new RsaPublicJwk(n, "AQAB", "bad kid", KeyUsage.SIGNATURE));
        assertThrows(IllegalArgumentException.class, () -> new RsaPublicJwk(n, "Aw", "kid-1", KeyUsage.SIGNATURE));
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // The 1024-bit modulus below is refused, while the 2048-bit one above is accepted.
        generator.initialize(1024);
        BigInteger small = ((RSAPublicKey) generator.generateKeyPair().getPublic()).getModulus();
        String n1024 = Base64Url.encodeBase64Url(unsigned(small));
        assertThrows(IllegalArgumentException.class, () -> new RsaPublicJwk(n1024, "AQAB", "kid-1", KeyUsage.SIGNATURE));
    }

    /**
     * A 2048-bit modulus has its top bit set, so toByteArray returns 257 bytes with a leading 0.
     * This strips it to 256 bytes; values whose first byte is nonzero are returned unchanged.
     */
    static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        return bytes[0] == 0 ? java.util.Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }
}
