package unnamed;

import java.security.interfaces.RSAPublicKey;
import java.util.Map;

/** The server keys the app trusts: request encryption (JWE), response verification (JWS) and release keys by id. */
public final class TrustConfiguration {
    public final RSAPublicKey requestEncryptionKey;
    public final RSAPublicKey responseVerificationKey;
    public final Map<String, RSAPublicKey> releaseKeys;

    public TrustConfiguration(RSAPublicKey requestEncryptionKey, RSAPublicKey responseVerificationKey, Map<String, RSAPublicKey> releaseKeys) {
        this.requestEncryptionKey = requestEncryptionKey;
        this.responseVerificationKey = responseVerificationKey;
        this.releaseKeys = releaseKeys;
    }
}
