package unnamed;

/** A response key with its private half: decrypts the server's compact JWE replies and runs raw private-key operations. */
public interface CryptoKeyProvider extends ResponseKeyPair {
    byte[] encrypt(byte[] data);

    /** Decrypts a compact JWE addressed to this key. */
    byte[] encodeString(String jwe);
}
