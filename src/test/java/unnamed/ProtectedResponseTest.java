/*
 * Builds server responses signed with a chosen RSA key, timestamp, request nonce and content type,
 * and passes each one to a Coordinator whose clock is fixed at NOW. A wrong content type, a
 * timestamp outside the window and a mismatched request nonce all come back as null. A bad
 * signature and a second delivery of the same response throw ResponseVerificationException
 * instead. The replay case works only because both calls go through the same verifier, and so
 * through the same ReplayGuard.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Coordinator's check of a protected server response: content type, time window, nonce echo, signature, replay. */
@RunWith(RobolectricTestRunner.class)
public class ProtectedResponseTest {
    /**
     * Fixed instant in epoch milliseconds; the verifier's clock and every timestamp offset below
     * are measured from it.
     */
    private static final long NOW = 1_700_000_000_000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 32 random bytes give a 43-character URL-safe Base64 string without padding, so each call
     * yields a fresh nonce.
     */
    private static String nonce() {
        byte[] bytes = new byte[32];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /**
     * The signed input is seven newline-joined fields: the RES marker, status, path, timestamp,
     * request nonce, response nonce and the body's digest token. The same values go into the
     * headers and body, so what the verifier reads matches what was signed.
     */
    private static ExactHttpResponse response(KeyPair signer, long timestamp, String requestNonce, String nonce, String contentType) {
        byte[] body = "a.b.c.d.e".getBytes(StandardCharsets.US_ASCII);
        String input = String.join("\n", "RES", "200", "/v1/jobs", String.valueOf(timestamp), requestNonce, nonce, RequestSigning.digestToken(body));
        // Signs with whichever key pair is passed, which lets the forged case reuse everything
        // except the key.
        String jws = JwsUtils.signJws(input.getBytes(StandardCharsets.UTF_8), signer.getPrivate(), "response-2026-07", null, RANDOM);
        Map<String, List<String>> headers = new HashMap<>();
        headers.put("content-type", Collections.singletonList(contentType));
        headers.put("x-emf-timestamp", Collections.singletonList(String.valueOf(timestamp)));
        headers.put("x-emf-request-nonce", Collections.singletonList(requestNonce));
        headers.put("x-emf-nonce", Collections.singletonList(nonce));
        headers.put("x-emf-jws", Collections.singletonList(jws));
        return new ExactHttpResponse(200, headers, body);
    }

    @Test
    public void refusesStaleForgedAndReplayedResponses() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair server = generator.generateKeyPair();
        KeyPair forger = generator.generateKeyPair();
        KeyPair client = generator.generateKeyPair();
        RSAPublicKey serverKey = (RSAPublicKey) server.getPublic();
        TransportConfig config = new TransportConfig(URI.create("https://127.0.0.1/v1"), null, null, serverKey, serverKey, Collections.emptyMap());
        // The fixed clock makes the window checks exact: a response 60_001 ms old is refused,
        // while one 60_000 ms ahead still passes.
        Coordinator verifier = new Coordinator(config, new ReplayGuard(), Clock.fixed(Instant.ofEpochMilli(NOW), ZoneOffset.UTC));
        Coordinator clientKey = new Coordinator(client.getPrivate(), (RSAPublicKey) client.getPublic());
        String requestNonce = nonce();

        // Correctly signed but sent as text/plain instead of application/jose, so the result is
        // null rather than an exception.
        assertNull(verifier.decodeProtectedResponse(response(server, NOW, requestNonce, nonce(), "text/plain"), "/v1/jobs", requestNonce, clientKey));
        // One millisecond past 60 seconds old; this is refused as null, with no exception.
        assertNull(verifier.decodeProtectedResponse(response(server, NOW - 60_001, requestNonce, nonce(), "application/jose"), "/v1/jobs", requestNonce, clientKey));
        // Signed by the server, but it echoes a different request nonce from the one the caller
        // expects.
        assertNull(verifier.decodeProtectedResponse(response(server, NOW, nonce(), nonce(), "application/jose"), "/v1/jobs", requestNonce, clientKey));
        // Only the signature failure throws; the earlier refusals are silent nulls.
        ResponseVerificationException forged = assertThrows(ResponseVerificationException.class,
                () -> verifier.decodeProtectedResponse(response(forger, NOW, requestNonce, nonce(), "application/jose"), "/v1/jobs", requestNonce, clientKey));
        assertEquals("Protected response signature rejected", forged.getMessage());

        // Exactly 60_000 ms in the future is still inside the window, so this response gets as far
        // as the replay guard.
        ExactHttpResponse signed = response(server, NOW + 60_000, requestNonce, nonce(), "application/jose");
        assertNull(verifier.decodeProtectedResponse(signed, "/v1/jobs", requestNonce, clientKey));
        // The identical response a second time is caught because the same ReplayGuard saw it on
        // the first pass.
        ResponseVerificationException replay = assertThrows(ResponseVerificationException.class,
                () -> verifier.decodeProtectedResponse(signed, "/v1/jobs", requestNonce, clientKey));
        assertEquals("Response replay detected", replay.getMessage());
    }
}
