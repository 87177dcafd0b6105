package unnamed;

import java.security.interfaces.RSAPublicKey;

/** The installation's response-decryption key: its public half and its kid. */
public interface ResponseKeyPair {
    RSAPublicKey publicKey();

    /** base64url SHA-256 of the public key's SubjectPublicKeyInfo. */
    default String keyName() {
        try {
            return Base64Url.encodeBase64Url(java.security.MessageDigest.getInstance("SHA-256").digest(publicKey().getEncoded()));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
