/*
 * Hands the enrollment key material unchanged to EnrollmentKeys, so the identity that enrollment
 * produces reads exactly like those keys under its own type.
 */
package unnamed;

import java.security.PrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;

/** The identity InstallationIdentity.enroll creates (the same keys as EnrollmentKeys). */
public final class AttestedIdentity extends EnrollmentKeys {
    public AttestedIdentity(PrivateKey privateKey, RSAPublicKey publicKey, ArrayList attestationChain, ResponseKeyPair responseKeyProvider,
            KeyMaterial responseKeyWrapper, KeyAlias enrollmentJwk, KeyAlias responseJwk) {
        // Arguments pass through in the same order, so each field keeps the meaning EnrollmentKeys
        // gives it.
        super(privateKey, publicKey, attestationChain, responseKeyProvider, responseKeyWrapper, enrollmentJwk, responseJwk);
    }
}
