package unnamed;

import java.security.KeyStore;

/** Creates an attested identity of a given key size (InstallationIdentity). */
public interface FallbackHandler {
    AttestedIdentity createAttestedIdentity(KeyStore keyStore, byte[] platformAttestationChallenge, int keySize);
}
