package unnamed;

import java.security.SecureRandom;
import javax.crypto.SecretKey;

/** Kind 1: seals the response key with AES-GCM directly under a keystore AES wrapping key. */
public final class WrapKeySpec implements KeyDerivation {
    public final int kind;
    public final SecretKey key;
    public final SecureRandom random;

    public WrapKeySpec(int kind, SecretKey key, SecureRandom random) {
        this.kind = kind;
        this.key = key;
        this.random = random;
    }

    @Override
    public SecretHandle bindKey(byte[] plaintext, byte[] associatedData) {
        byte[] nonce = new byte[12];
        random.nextBytes(nonce);
        return (SecretHandle) new KeyAeadOperation(nonce, associatedData, plaintext, 2).invoke(key);
    }

    @Override
    public byte[] unwrapKey(byte[] nonce, byte[] ciphertext, byte[] associatedData) {
        return (byte[]) new KeyAeadOperation(nonce, associatedData, ciphertext, 3).invoke(key);
    }
}
