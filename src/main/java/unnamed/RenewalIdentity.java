package unnamed;

import java.security.PrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;

/** A staged renewal key under its staging alias, with its attestation chain. */
public final class RenewalIdentity {
    public final String alias;
    public final PrivateKey privateKey;
    public final RSAPublicKey publicKey;
    public final ArrayList chain;

    public RenewalIdentity(String alias, PrivateKey privateKey, RSAPublicKey publicKey, ArrayList chain) {
        this.alias = alias;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
        this.chain = chain;
    }
}
