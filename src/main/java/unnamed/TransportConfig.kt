package unnamed

import java.net.URI
import java.security.interfaces.RSAPublicKey

/**
 * The secure transport's settings: the server base URL, the current and backup TLS SPKI pins, the
 * server's request-encryption (JWE) and response-verification (JWS) keys, and the release keys by id.
 * The trust-manifest check and the response verifier read the keys under their own names.
 */
class TransportConfig(
    @JvmField val baseUrl: URI,
    @JvmField val currentPin: ByteArray?,
    @JvmField val backupPin: ByteArray?,
    @JvmField val jwePublicKey: RSAPublicKey,
    @JvmField val jwsPublicKey: RSAPublicKey,
    @JvmField val releaseTrustedKeys: Map<String, RSAPublicKey>,
) {
    @JvmField val requestEncryptionKey: RSAPublicKey = jwePublicKey
    @JvmField val responseVerificationKey: RSAPublicKey = jwsPublicKey
    @JvmField val verificationKey: RSAPublicKey = jwsPublicKey
    @JvmField val releaseKeys: Map<String, RSAPublicKey> = releaseTrustedKeys
}
