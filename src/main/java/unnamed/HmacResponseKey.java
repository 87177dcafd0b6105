package unnamed;

import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Seals the response key with AES-GCM under HMAC-SHA256(keystore HMAC key, label || mTLS public key),
 * so the seal opens only with this installation's keystore key and for this mTLS key.
 */
public final class HmacResponseKey implements KeyDerivation {
    public static final byte[] LABEL = "emf-response-key-hmac-v1\u0000".getBytes(TextCharsets.UTF_8);
    public final SecretKey hmacKey;
    public final RSAPublicKey mtlsPublicKey;
    public final SecureRandom random;

    public HmacResponseKey(SecretKey hmacKey, RSAPublicKey mtlsPublicKey, SecureRandom random) {
        this.hmacKey = hmacKey;
        this.mtlsPublicKey = mtlsPublicKey;
        this.random = random;
    }

    private Object run(Callback3 operation) throws java.security.GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(hmacKey);
        mac.update(LABEL);
        byte[] keyBytes = mac.doFinal(mtlsPublicKey.getEncoded());
        try {
            return operation.invoke(new SecretKeySpec(keyBytes, "AES"));
        } finally {
            ArrayOps.wipe(keyBytes);
        }
    }

    @Override
    public SecretHandle bindKey(byte[] plaintext, byte[] associatedData) {
        byte[] nonce = new byte[12];
        random.nextBytes(nonce);
        try {
            return (SecretHandle) run(new KeyAeadOperation(nonce, associatedData, plaintext, 2));
        } catch (Throwable e) {
            throw new IdentityException("Unable to seal response key with the keystore HMAC key", e);
        }
    }

    @Override
    public byte[] unwrapKey(byte[] nonce, byte[] ciphertext, byte[] associatedData) {
        try {
            return (byte[]) run(new KeyAeadOperation(nonce, associatedData, ciphertext, 3));
        } catch (Throwable e) {
            throw new IdentityException("Unable to open response key with the keystore HMAC key", e);
        }
    }
}
