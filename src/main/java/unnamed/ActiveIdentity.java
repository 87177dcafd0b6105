package unnamed;

import java.security.PrivateKey;
import java.util.ArrayList;

/** The enrolled identity in use: mTLS key, client chain (leaf first), response key. */
public final class ActiveIdentity {
    public final PrivateKey privateKey;
    public final ArrayList chain;
    public final ResponseKeyPair responseKey;
    public final boolean compatibility;

    public ActiveIdentity(PrivateKey privateKey, ArrayList chain, ResponseKeyPair responseKey, boolean compatibility) {
        this.privateKey = privateKey;
        this.chain = chain;
        this.responseKey = responseKey;
        this.compatibility = compatibility;
    }
}
