package unnamed;

import java.security.PrivateKey;
import java.security.interfaces.RSAPublicKey;

/** A response-decryption key pair held in the Android Keystore (RSA-OAEP). */
public class ProfileCache implements ResponseKeyPair {
    public final PrivateKey privateKey;
    public final RSAPublicKey rsaPublicKey;

    public ProfileCache(PrivateKey privateKey, RSAPublicKey publicKey) {
        this.privateKey = privateKey;
        this.rsaPublicKey = publicKey;
    }

    @Override
    public RSAPublicKey publicKey() {
        return rsaPublicKey;
    }
}
