package unnamed

import java.net.URI
import java.security.interfaces.RSAPublicKey

/**
 * The secure transport's settings: the server base URL, the current and backup TLS SPKI pins, the
 * server's request-encryption (JWE) and response-verification (JWS) keys, and the release keys by id.
 * The trust-manifest check and the response verifier read the keys under their own names.
 * The code's values are the defaults; the system properties emf.baseUrl, emf.pins (base64, comma-separated),
 * emf.jweKey, emf.jwsKey (base64 SubjectPublicKeyInfo) and emf.releaseKeys (kid=base64,...) replace them at
 * run time (withSettings), so a run can point at a server on this machine; emf.trustManifest gives the
 * trust manifest digests that match those keys.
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

    /** This config with each value the run-time setting gives put in place of the default. */
    fun withSettings(): TransportConfig {
        val pins = System.getProperty("emf.pins")?.split(",")?.map { java.util.Base64.getDecoder().decode(it) }
        val release = System.getProperty("emf.releaseKeys")?.split(",")?.associate { it.substringBefore('=') to publicKey(it.substringAfter('=')) }
        return TransportConfig(System.getProperty("emf.baseUrl")?.let(::URI) ?: baseUrl, pins?.first() ?: currentPin, pins?.last() ?: backupPin,
            System.getProperty("emf.jweKey")?.let(::publicKey) ?: jwePublicKey, System.getProperty("emf.jwsKey")?.let(::publicKey) ?: jwsPublicKey,
            release ?: releaseTrustedKeys)
    }

    companion object {
        /** emf.trustManifest: the trust manifest's SHA-256 and the four key digests it names (hex, comma-separated), or null. */
        @JvmStatic
        fun trustManifestSetting(): List<String>? = System.getProperty("emf.trustManifest")?.split(",")
    }

    private fun publicKey(base64: String): RSAPublicKey = java.security.KeyFactory.getInstance("RSA")
        .generatePublic(java.security.spec.X509EncodedKeySpec(java.util.Base64.getDecoder().decode(base64))) as RSAPublicKey
}
