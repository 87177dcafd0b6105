package unnamed;

import java.security.interfaces.RSAKey;

/** RSA key checks under the JOSE policy (JoseUtils.ALLOWED_RSA_KEY_SIZES, JoseUtils.PUBLIC_EXPONENT). */
public final class RsaKeyUtils {
    /** Refuses a modulus that is not one of the allowed sizes. */
    public static void checkKeySize(RSAKey key) {
        if (!JoseUtils.ALLOWED_RSA_KEY_SIZES.contains(key.getModulus().bitLength())) {
            throw new IllegalArgumentException("RSA key must be 2048 or 3072 bits");
        }
    }

    /** The modulus length in bytes, which is also the length of an RSA signature or OAEP block. */
    public static int keyByteLength(RSAKey key) {
        return (key.getModulus().bitLength() + 7) / 8;
    }
}
