package unnamed;

import java.net.URI;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The secure transport's settings: server base URL, SPKI pins (SHA-256 of the server key), the server's
 * request-encryption (JWE) and response-signing (JWS) keys and the release-signing keys by kid. The
 * code's values are the defaults; the system properties emf.baseUrl, emf.pins (base64, comma-separated),
 * emf.jweKey, emf.jwsKey (base64 SubjectPublicKeyInfo) and emf.releaseKeys (kid=base64,...) replace them
 * at run time, so a run can point at a server on this machine.
 */
public final class TransportConfig {
    public final URI baseUrl;
    public final byte[] currentPin;
    public final byte[] backupPin;
    public final RSAPublicKey jwePublicKey;
    public final RSAPublicKey jwsPublicKey;
    public final Map<String, RSAPublicKey> releaseTrustedKeys;

    public TransportConfig(URI baseUrl, byte[] currentPin, byte[] backupPin, RSAPublicKey jwePublicKey,
            RSAPublicKey jwsPublicKey, Map<String, RSAPublicKey> releaseTrustedKeys) {
        this.baseUrl = baseUrl;
        this.currentPin = currentPin;
        this.backupPin = backupPin;
        this.jwePublicKey = jwePublicKey;
        this.jwsPublicKey = jwsPublicKey;
        this.releaseTrustedKeys = releaseTrustedKeys;
    }

    /** This config with each value the run-time setting gives put in place of the default. */
    public TransportConfig withSettings() throws Exception {
        String pins = System.getProperty("emf.pins");
        String[] pin = pins == null ? null : pins.split(",");
        Map<String, RSAPublicKey> release = releaseTrustedKeys;
        String releaseKeys = System.getProperty("emf.releaseKeys");
        if (releaseKeys != null) {
            release = new LinkedHashMap<>();
            for (String entry : releaseKeys.split(",")) {
                release.put(entry.substring(0, entry.indexOf('=')), publicKey(entry.substring(entry.indexOf('=') + 1)));
            }
        }
        String base = System.getProperty("emf.baseUrl");
        String jwe = System.getProperty("emf.jweKey");
        String jws = System.getProperty("emf.jwsKey");
        return new TransportConfig(base == null ? baseUrl : new URI(base),
                pin == null ? currentPin : Base64.getDecoder().decode(pin[0]),
                pin == null ? backupPin : Base64.getDecoder().decode(pin[pin.length - 1]),
                jwe == null ? jwePublicKey : publicKey(jwe), jws == null ? jwsPublicKey : publicKey(jws), release);
    }

    static RSAPublicKey publicKey(String base64) throws Exception {
        return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(base64)));
    }
}
