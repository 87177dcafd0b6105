package unnamed;

import android.content.Context;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.time.Clock;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The installation's signing client for the firmware server: its credentials (mTLS key, client chain,
 * response key), the request kid (base64url SHA-256 of the key's SPKI), nonces and clock, the pinned
 * mTLS transport, and the protected-response check (Coordinator kind 12). Each call is signed
 * (RequestSigning), its body encrypted to the server's JWE key, its answer checked and decrypted.
 */
public class AttestationClient implements IdentityTask, AutoCloseable {
    public static final Object companion = new Object();
    public static final RegexFilter CONTENT_LENGTH_PATTERN = new RegexFilter("^[0-9]{1,19}$");

    public final Context appContext;
    public final TransportConfig config;
    public final ActiveIdentity credentials;
    public final Clock clock;
    public final SecureRandom random = new SecureRandom();
    public final String publicKeyHash;
    public final HttpTransport transport;
    public final State state;
    public final Coordinator protectedResponseDecoder;

    /** The key material that opens this installation's protected responses. */
    public static final class State {
        public final ResponseKeyMaterial keyMaterial;

        State(ResponseKeyMaterial keyMaterial) {
            this.keyMaterial = keyMaterial;
        }
    }

    /** defaults: the Kotlin default-argument mask of the callers (nothing here depends on it). */
    public AttestationClient(Context context, TransportConfig config, ActiveIdentity credentials, Clock clock, int defaults) throws Exception {
        this.appContext = context.getApplicationContext();
        this.config = config;
        this.credentials = credentials;
        this.clock = clock;
        byte[] spki = ((X509Certificate) credentials.chain.get(0)).getPublicKey().getEncoded();
        this.publicKeyHash = Base64Url.encodeBase64Url(MessageDigest.getInstance("SHA-256").digest(spki));
        this.transport = new HttpTransport(config, credentials);
        this.state = new State(new ResponseKeyMaterial(credentials.responseKey));
        this.protectedResponseDecoder = new Coordinator(config, new ReplayGuard(), clock);
    }

    /** The headers of first, then those of second (second wins). */
    public static LinkedHashMap mergeHeaders(Map first, Map second) {
        LinkedHashMap merged = new LinkedHashMap(first);
        merged.putAll(second);
        return merged;
    }

    /** A fresh request nonce: 16 random bytes, base64url. */
    public String newNonce() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return Base64Url.encodeBase64Url(bytes);
    }

    /**
     * One protected call to target (a path under the server's origin, with its query): signed, the body
     * JWE-encrypted; the answer (a refusal too) comes back checked and decrypted.
     */
    public ExactHttpResponse call(String method, String target, byte[] body, Map headers) throws Exception {
        int query = target.indexOf('?');
        String canonical = RequestSigning.canonicalTarget(query < 0 ? target : target.substring(0, query), query < 0 ? null : target.substring(query + 1));
        String nonce = newNonce();
        long timestamp = clock.millis();
        byte[] sent = body == null ? new byte[0] : JweCodec.encrypt(body, config.jwePublicKey, random).getBytes(StandardCharsets.US_ASCII);
        byte[] signed = RequestSigning.buildRequestBytes(method, canonical, timestamp, nonce, sent);
        LinkedHashMap merged = mergeHeaders(headers, SharedHelpers.linkedMapOf(
                new JsonField("X-EMF-Timestamp", String.valueOf(timestamp)), new JsonField("X-EMF-Nonce", nonce),
                new JsonField("X-EMF-JWS", JwsUtils.signJws(signed, credentials.privateKey, publicKeyHash, null, random))));
        ExactHttpResponse response = (ExactHttpResponse) transport.send(method, canonical, body == null ? null : sent,
                body == null ? null : "application/jose", merged, false, "application/jose", AttestationClient::readResponse);
        byte[] plain = protectedResponseDecoder.decodeProtectedResponse(response, canonical, nonce, state.keyMaterial);
        if (plain == null) throw new ProtectedResponseException("Protected response rejected", null);
        return new ExactHttpResponse(response.statusCode, response.headers, plain);
    }

    /** The whole response, at most 4 MiB. */
    static Object readResponse(Object value) {
        HttpResponse response = (HttpResponse) value;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream stream = response.body) {
            if (stream != null) {
                byte[] buffer = new byte[8192];
                for (int read; (read = stream.read(buffer)) >= 0; ) {
                    if (bytes.size() + read > 4 << 20) throw new ProtectedResponseException("Response exceeds size limit", null);
                    bytes.write(buffer, 0, read);
                }
            }
        } catch (java.io.IOException e) {
            throw new ProtectedResponseException("Response could not be read", e);
        }
        return new ExactHttpResponse(response.statusCode, response.headers, bytes.toByteArray());
    }

    @Override
    public void cancel() {
        transport.cancel();
    }

    public void release() {
        cancel();
    }

    @Override
    public void close() {
        cancel();
    }

    /** The installation's response key as the protected-response check uses it: it decrypts the compact JWE replies. */
    public static final class ResponseKeyMaterial extends KeyMaterial implements CryptoKeyProvider {
        public final ResponseKeyPair key;

        public ResponseKeyMaterial(ResponseKeyPair key) {
            this.key = key;
        }

        public KeyStorageInfo storageInfo() {
            return null;
        }

        public RSAPublicKey publicKey() {
            return key.publicKey();
        }

        public byte[] encrypt(byte[] data) {
            throw new UnsupportedOperationException("Response key only decrypts");
        }

        /** The key's id (base64url SHA-256 of its SPKI), as a manifest's wrapped data key names it. */
        public String keyId() {
            return key.keyName();
        }

        /** Opens a data key wrapped to this key (a compact JWE in ASCII). */
        public byte[] unwrap(byte[] wrapped) {
            return encodeString(new String(wrapped, StandardCharsets.US_ASCII));
        }

        public byte[] encodeString(String jwe) {
            if (key instanceof ProfileCache) return JweCodec.decrypt(jwe, ((ProfileCache) key).privateKey, "request-2026-07");
            return (byte[]) ((WrappedResponseKeyHolder) key).withKeyPair((privateKey, publicKey) ->
                    JweCodec.decrypt(jwe, (PrivateKey) privateKey, "request-2026-07"));
        }
    }
}
