package unnamed;

import java.util.Arrays;

/** An AES-GCM seal: the nonce and the ciphertext with its tag; close wipes both. */
public final class SecretHandle implements AutoCloseable {
    public final byte[] nonce;
    public final byte[] ciphertext;

    public SecretHandle(byte[] nonce, byte[] ciphertext) {
        this.nonce = nonce;
        this.ciphertext = ciphertext;
    }

    @Override
    public void close() {
        Arrays.fill(nonce, (byte) 0);
        Arrays.fill(ciphertext, (byte) 0);
    }
}
