package unnamed;

/**
 * Seals and opens the response key under a key the installation holds (AES-GCM, associated data
 * naming what is sealed). derive and decrypt are the same operations under the names the key file uses.
 */
public interface KeyDerivation {
    SecretHandle bindKey(byte[] plaintext, byte[] associatedData);

    byte[] unwrapKey(byte[] nonce, byte[] ciphertext, byte[] associatedData);

    default SecretHandle derive(byte[] plaintext, byte[] associatedData) {
        return bindKey(plaintext, associatedData);
    }

    default byte[] decrypt(byte[] nonce, byte[] ciphertext, byte[] associatedData) {
        return unwrapKey(nonce, ciphertext, associatedData);
    }
}
