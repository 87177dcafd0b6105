package unnamed;

import java.security.SecureRandom;
import javax.crypto.SecretKey;

import kotlinx.coroutines.channels.Channel;

/**
 * Merged class. Kind 1: seals the response key with AES-GCM directly under a keystore AES wrapping
 * key. (BleConnection): the authenticated vehicle link the IAP writer sends through (inbound,
 * settle, send, exchange in WrapKeySpecLink.kt).
 */
public final class WrapKeySpec implements KeyDerivation {
    public final int kind;
    public final SecretKey key;
    public final SecureRandom random;
    public final BleConnection link;
    public final Channel<byte[]> inbound;

    public WrapKeySpec(int kind, SecretKey key, SecureRandom random) {
        this.kind = kind;
        this.key = key;
        this.random = random;
        this.link = null;
        this.inbound = null;
    }

    public WrapKeySpec(BleConnection link) {
        this.kind = 0;
        this.key = null;
        this.random = null;
        this.link = link;
        this.inbound = link.responses;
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

    /** Cache role (KeySpecs.DEFAULT): a lock and the entries it guards. */
    public Object lock;
    public Object entries;

    public WrapKeySpec(Object lock, Object entries) {
        this.kind = 2;
        this.key = null;
        this.random = null;
        this.link = null;
        this.inbound = null;
        this.lock = lock;
        this.entries = entries;
    }
}
