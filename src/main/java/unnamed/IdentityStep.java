package unnamed;

import java.security.KeyStore;

/** One step of access-code enrollment: kind 3 creates a 3072-bit identity, 1 a 2048-bit one, 0 removes what a step left. */
public final class IdentityStep implements KeyStoreSource {
    public final InstallationIdentity identity;
    public final KeyStore keyStore;
    public final int kind;

    public IdentityStep(InstallationIdentity identity, KeyStore keyStore, int kind) {
        this.identity = identity;
        this.keyStore = keyStore;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 0) {
            identity.deleteIdentity(keyStore);
            return null;
        }
        return identity.createCompatibilityIdentity(keyStore, kind == 3 ? 3072 : 2048);
    }
}
