/*
 * Runs one AES-GCM seal or open with the key passed to invoke, using the nonce, associated data
 * and input fixed at construction.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** One AES-GCM step run with a derived key: mode 2 seals data (gives a SecretHandle), mode 3 opens it (gives the plaintext). */
public final class KeyAeadOperation implements Callback3 {
    public final byte[] nonce;
    public final byte[] associatedData;
    public final byte[] data;
    public final int mode;

    public KeyAeadOperation(byte[] nonce, byte[] associatedData, byte[] data, int mode) {
        this.nonce = nonce;
        this.associatedData = associatedData;
        this.data = data;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Any mode other than 2 decrypts, and the tag is 128 bits.
            cipher.init(mode == 2 ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, (javax.crypto.SecretKey) key, new GCMParameterSpec(128, nonce));
            cipher.updateAAD(associatedData);
            // When opening, doFinal fails if the tag does not match the data, nonce, key or
            // associated data; that failure surfaces as a CryptoException.
            byte[] out = cipher.doFinal(data);
            // A seal returns the nonce together with the ciphertext and tag, so the data can be
            // opened later.
            return mode == 2 ? new SecretHandle(nonce, out) : out;
        } catch (java.security.GeneralSecurityException e) {
            throw new CryptoException(mode == 2 ? "Key sealing failed" : "Key opening failed", e);
        }
    }
}
