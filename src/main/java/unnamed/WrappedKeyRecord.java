/*
 * Holds the five byte arrays of one wrapped response-key file: the public key with its nonce and
 * tag, plus the private nonce and ciphertext.
 */
package unnamed;

import java.util.Arrays;

/** The fields of a wrapped response-key file; close wipes them. */
public final class WrappedKeyRecord implements AutoCloseable {
    public final byte[] publicKey;
    public final byte[] publicNonce;
    public final byte[] publicTag;
    public final byte[] privateNonce;
    public final byte[] privateCiphertext;

    public WrappedKeyRecord(byte[] publicKey, byte[] publicNonce, byte[] publicTag, byte[] privateNonce, byte[] privateCiphertext) {
        this.publicKey = publicKey;
        this.publicNonce = publicNonce;
        this.publicTag = publicTag;
        this.privateNonce = privateNonce;
        this.privateCiphertext = privateCiphertext;
    }

    @Override
    public void close() {
        // Zeroes each array in place; the constructor keeps the caller's references without
        // copying, so the caller's arrays are wiped too, and a null field throws.
        for (byte[] field : new byte[][]{publicKey, publicNonce, publicTag, privateNonce, privateCiphertext}) {
            Arrays.fill(field, (byte) 0);
        }
    }
}
