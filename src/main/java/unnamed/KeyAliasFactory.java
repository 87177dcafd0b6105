package unnamed;

import java.math.BigInteger;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;

/** Builds the JWK of an RSA public key: n and e as unsigned big-endian base64url. */
public final class KeyAliasFactory {
    public static KeyAlias create(RSAPublicKey key, String keyId, KeyUsage use) {
        return new KeyAlias(unsigned(key.getModulus()), unsigned(key.getPublicExponent()), keyId, use);
    }

    private static String unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        byte[] magnitude = bytes.length > 1 && bytes[0] == 0 ? Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
        return Base64Url.encodeBase64Url(magnitude);
    }

    /** value kept within min..max (Kotlin's coerceIn). */
    public static int clampInt(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static float clampFloat(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
