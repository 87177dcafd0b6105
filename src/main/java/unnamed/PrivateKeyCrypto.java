/*
 * Applies an RSA private key to data with the JCE cipher RSA/ECB/PKCS1Padding in encrypt mode.
 * Data must fit in the modulus length minus the 11 bytes of padding.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import javax.crypto.Cipher;

/** The raw RSA private-key operation (PKCS#1 v1.5 block) over data. */
public final class PrivateKeyCrypto {
    public static byte[] process(PrivateKey key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            // Any JCE failure, such as a missing algorithm or an unusable key, becomes an
            // unchecked IllegalStateException that keeps the cause.
            throw new IllegalStateException("Private key operation failed", e);
        }
    }
}
