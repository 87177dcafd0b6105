package unnamed;

import java.security.KeyStore;

/** Creates an identity in the key store with a key size chosen by {@link #variant}. */
public final class KeyPairFactory implements KeyStoreSource {

    public final int variant;         // 0 selects 3072 bits, anything else 2048 bits
    public final FallbackHandler generator;
    public final KeyStore keyStore;
    public final byte[] seed;

    public KeyPairFactory(FallbackHandler generator,
                          KeyStore keyStore,
                          byte[] seed,
                          int variant) {
        this.variant = variant;
        this.generator = generator;
        this.keyStore = keyStore;
        this.seed = seed;
    }

    @Override
    public final Object create() {
        // Only variant 0 gets 3072 bits. Every other value, negatives included, gets 2048.
        switch (variant) {
            case 0:
                // The key store and seed are passed through unchanged.
                return generator.createAttestedIdentity(keyStore, seed, 3072);
            default:
                return generator.createAttestedIdentity(keyStore, seed, 2048);
        }
    }
}
