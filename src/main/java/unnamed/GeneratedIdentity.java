/*
 * Holds a generated key pair and its attestation chain in final fields; the chain is a raw
 * ArrayList stored as passed, so the caller's list is shared, not copied.
 */
package unnamed;

import java.security.PrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;

/** A freshly generated keystore key pair with its attestation chain. */
public final class GeneratedIdentity {
    public final PrivateKey privateKey;
    public final RSAPublicKey publicKey;
    public final ArrayList chain;

    public GeneratedIdentity(PrivateKey privateKey, RSAPublicKey publicKey, ArrayList chain) {
        this.privateKey = privateKey;
        this.publicKey = publicKey;
        this.chain = chain;
    }
}
