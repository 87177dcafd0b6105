/*
 * KeyStoreSource whose get builds a renewal identity by passing the stored key store, alias,
 * password and salt to InstallationIdentity.createRenewalIdentity.
 */
package unnamed;

import java.security.KeyStore;

public final class RsaKeyLoader implements KeyStoreSource {
    public final InstallationIdentity identity;
    public final KeyStore keyStore;
    public final String alias;
    public final String password;
    public final byte[] salt;

    public final int variant;

    public RsaKeyLoader(
            final InstallationIdentity owner,
            final KeyStore keyStore,
            final String alias,
            final String password,
            final byte[] salt,
            int variant
    ) {
        this.variant = variant;
        this.identity = owner;
        this.keyStore = keyStore;
        this.alias = alias;
        this.password = password;
        this.salt = salt;
    }
    @Override
    public Object get() {
        // Variant 0 passes 3072 as the final argument; every other variant passes 2048.
        if (this.variant == 0) {
            return this.identity.createRenewalIdentity(this.keyStore, this.alias, this.password, this.salt, 3072);
        } else {
            return this.identity.createRenewalIdentity(this.keyStore, this.alias, this.password, this.salt, 2048);
        }
    }
}
