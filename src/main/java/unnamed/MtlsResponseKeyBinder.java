package unnamed;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

public final class MtlsResponseKeyBinder implements KeyDerivation {
    public static final byte[] bindingLabel = "emf-response-key-binding-v1\u0000".getBytes(TextCharsets.UTF_8);
    public final PrivateKey privateKey;
    public final byte[] publicKeyBytes;

    public MtlsResponseKeyBinder(PrivateKey privateKey, RSAPublicKey publicKey) {
        this.privateKey = privateKey;
        byte[] encodedPublic = publicKey.getEncoded();
        encodedPublic.getClass();
        this.publicKeyBytes = Arrays.copyOf(encodedPublic, encodedPublic.length);
    }

    @Override
    public final SecretHandle bindKey(byte[] keyBytes, byte[] relatedKey) {
        byte[] iv = new byte[12];
        (new SecureRandom()).nextBytes(iv);

        try {
            return (SecretHandle) this.wrapKey(new KeyAeadOperation(iv, relatedKey, keyBytes, 2));
        } catch (Throwable e) {
            Arrays.fill(iv, 0, iv.length, (byte) 0);
            throw new IdentityException("Unable to bind response key to mTLS identity", e);
        }
    }

    @Override
    public final byte[] unwrapKey(byte[] iv, byte[] keyBytes, byte[] relatedKey) {
        try {
            if (iv.length != 12 || keyBytes.length < 16) {
                throw new IllegalArgumentException("Failed requirement.");
            } else {
                Object result = this.wrapKey(new KeyAeadOperation(iv, relatedKey, keyBytes, 3));
                result.getClass();
                return (byte[]) result;
            }
        } catch (Throwable e) {
            throw new IdentityException("Unable to open mTLS-bound response key", e);
        }
    }

    // Signs the label and public key, hashes the signature into an AES key and hands it to the operation
    public final Object wrapKey(Callback3 use) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {
        byte[] binding = new byte[bindingLabel.length + this.publicKeyBytes.length];
        ArrayOps.copyInto$default(bindingLabel, binding, 0, 0, 0, 14);
        ArrayOps.copyInto$default(this.publicKeyBytes, binding, bindingLabel.length, 0, 0, 12);
        byte[] signature = null;
        byte[] keyMaterial = null;

        Object result;
        try {
            Signature signer = Signature.getInstance("SHA256withRSA");
            signer.initSign(this.privateKey);
            signer.update(binding);
            byte[] signatureBytes = signer.sign();
            signature = signatureBytes;
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signatureBytes);
            keyMaterial = digest;
            SecretKeySpec keySpec = new SecretKeySpec(digest, "AES");
            result = use.invoke(keySpec);
        } finally {
            Arrays.fill(binding, 0, binding.length, (byte) 0);
            if (signature != null) {
                Arrays.fill(signature, 0, signature.length, (byte) 0);
            }

            if (keyMaterial != null) {
                Arrays.fill(keyMaterial, 0, keyMaterial.length, (byte) 0);
            }

        }

        return result;
    }
}
