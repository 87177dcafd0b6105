/*
 * Supplies the Android platform key store, loaded afresh on each get() call; any failure is
 * rethrown as IdentityException.
 */
package unnamed;

import java.security.KeyStore;

/** Kind 3: the loaded "AndroidKeyStore" key store. */
public final class DefaultKeyStoreSource implements KeyStoreSource {
    public final int kind;

    public DefaultKeyStoreSource(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // A KeyStore must be loaded before use, and AndroidKeyStore is loaded with no stream.
            keyStore.load(null);
            return keyStore;
        } catch (Exception e) {
            throw new IdentityException("Android Keystore is unavailable", e);
        }
    }
}
