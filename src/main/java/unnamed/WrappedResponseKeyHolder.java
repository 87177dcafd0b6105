package unnamed;

import java.security.interfaces.RSAPublicKey;

/** A software response key pair kept in the wrapped key file, opened with a key the installation holds. */
public final class WrappedResponseKeyHolder implements ResponseKeyPair {
    public final WrappedResponseKeyFile file;
    public final KeyDerivation keyDerivation;

    public WrappedResponseKeyHolder(WrappedResponseKeyFile file, KeyDerivation keyDerivation) {
        this.file = file;
        this.keyDerivation = keyDerivation;
    }

    @Override
    public RSAPublicKey publicKey() {
        return (RSAPublicKey) file.loadKeyPair(keyDerivation, (privateKey, publicKey) -> publicKey);
    }

    /** Runs block(privateKey, publicKey) with the opened pair; the private key is destroyed after. */
    public Object withKeyPair(Callback4 block) {
        return file.loadKeyPair(keyDerivation, block);
    }
}
