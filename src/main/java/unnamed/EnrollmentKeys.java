/*
 * Immutable holder that stores the constructor's arguments as public final fields. References are
 * kept as given, so the attestation list stays the caller's list.
 */
package unnamed;

import java.security.PrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;

/** The keys an attested enrollment sends: the mTLS/JWS pair with its attestation chain, and the response key. */
public class EnrollmentKeys {
    public final PrivateKey privateKey;
    public final RSAPublicKey publicKey;
    public final ArrayList attestationChain;
    public final ResponseKeyPair responseKeyProvider;
    /**
     * Describes how the response key is stored; EmptyKeyMaterial, for example, reports a
     * hardware-wrapped software key.
     */
    public final KeyMaterial responseKeyWrapper;
    /**
     * JWK values for the enrollment and response public keys.
     */
    public final KeyAlias enrollmentJwk;
    public final KeyAlias responseJwk;

    public EnrollmentKeys(PrivateKey privateKey, RSAPublicKey publicKey, ArrayList attestationChain, ResponseKeyPair responseKeyProvider,
            KeyMaterial responseKeyWrapper, KeyAlias enrollmentJwk, KeyAlias responseJwk) {
        this.privateKey = privateKey;
        this.publicKey = publicKey;
        this.attestationChain = attestationChain;
        this.responseKeyProvider = responseKeyProvider;
        this.responseKeyWrapper = responseKeyWrapper;
        this.enrollmentJwk = enrollmentJwk;
        this.responseJwk = responseJwk;
    }
}
