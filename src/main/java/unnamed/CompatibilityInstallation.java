/*
 * Bundles an identity made without key attestation: the RSA key pair, the provider of the response
 * key, and two KeyAlias values, one for enrollment and one for the response. All five are final
 * and set once by the constructor, exactly as passed.
 */
package unnamed;

import java.security.PrivateKey;
import java.security.interfaces.RSAPublicKey;

/** An identity made without key attestation (access-code enrollment). */
public final class CompatibilityInstallation {
    public final PrivateKey privateKey;
    public final RSAPublicKey publicKey;
    public final ResponseKeyPair responseKeyProvider;
    public final KeyAlias enrollmentJwk;
    public final KeyAlias responseJwk;

    public CompatibilityInstallation(PrivateKey privateKey, RSAPublicKey publicKey, ResponseKeyPair responseKeyProvider,
            KeyAlias enrollmentJwk, KeyAlias responseJwk) {
        this.privateKey = privateKey;
        this.publicKey = publicKey;
        this.responseKeyProvider = responseKeyProvider;
        this.enrollmentJwk = enrollmentJwk;
        this.responseJwk = responseJwk;
    }
}
