/*
 * Holds the application context, the config, the identity, a clock and one HttpTransport built
 * from the config, and makes the challenge call through fetchChallenge. cancel, release and close
 * all end in transport.cancel(), so any of them stops the transport.
 */
package unnamed;

import android.content.Context;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Clock;

/**
 * The bootstrap challenge call, made before there is a client certificate (enrollment) or for a renewal:
 * POST installations/challenges; the plain JSON answer {challengeId, challengeBase64Url, serverTimeMs,
 * expiresInMs} must answer this request's nonce and carry the server's detached JWS over RES/status/target/
 * timestamp/nonces/body digest, like a protected response.
 */
public class Request implements IdentityTask, AutoCloseable {
    public static final Object companion = new Object();

    public final Context appContext;
    public final TransportConfig config;
    public final InstallationIdentity installation;
    public final Clock clock;
    public final SecureRandom random = new SecureRandom();
    public final HttpTransport transport;

    /** defaults: the Kotlin default-argument mask of the callers. */
    public Request(Context context, TransportConfig config, InstallationIdentity installation, Clock clock, int defaults) throws Exception {
        this.appContext = context.getApplicationContext();
        this.config = config;
        this.installation = installation;
        this.clock = clock;
        this.transport = new HttpTransport(config, null);
    }

    /**
     * localEpochMs is the caller's time when the request is sent. The offset is serverTime -
     * localEpochMs and the expiry is localEpochMs + expiresInMs. For example, local time 1000,
     * server time 1500 and expiresInMs 60000 give an offset of 500 and an expiry of 61000.
     */
    public BootstrapChallenge fetchChallenge(long localEpochMs) {
        String target = config.baseUrl.getPath() + "/installations/challenges";
        byte[] nonceBytes = new byte[16];
        random.nextBytes(nonceBytes);
        String nonce = Base64Url.encodeBase64Url(nonceBytes);
        // The timestamp header comes from clock.millis(), not from localEpochMs, so the two can
        // differ.
        ExactHttpResponse response = (ExactHttpResponse) transport.send("POST", target, new byte[0], null, SharedHelpers.mapOf(
                new JsonField("X-EMF-Timestamp", String.valueOf(clock.millis())), new JsonField("X-EMF-Nonce", nonce)),
                false, "application/json", AttestationClient::readResponse);
        response.checkCacheable();
        // The echoed request nonce ties the answer to this call. A missing or different value
        // rejects the answer before any signature work.
        if (!nonce.equals(response.getSingleHeader("X-EMF-Request-Nonce"))) throw new ProtectedResponseException("Response answers another request", null);
        String responseNonce = response.getSingleHeader("X-EMF-Nonce");
        RequestSigning.validateNonce(responseNonce);
        // The seven lines join with newlines in a fixed order: RES, status, target, response
        // timestamp, request nonce, response nonce and body digest. The server must sign exactly
        // these bytes, so any change in order or separators breaks verification.
        byte[] signed = ("RES\n" + response.statusCode + "\n" + target + "\n" + response.getSingleHeader("X-EMF-Timestamp") + "\n" + nonce + "\n"
                + responseNonce + "\n" + RequestSigning.digestToken(response.exactBody)).getBytes(StandardCharsets.UTF_8);
        try {
            // Any verification failure is rethrown as ResponseVerificationException with the
            // original failure as its cause.
            JwsUtils.verifyJws(response.getSingleHeader("X-EMF-JWS"), signed, config.jwsPublicKey);
        } catch (Exception e) {
            throw new ResponseVerificationException("Bootstrap challenge signature rejected", e);
        }
        // The body is parsed only after the signature passes. An error body is signed and parsed
        // too, so its code can be read on the next line.
        ObjectValueNode json = JsonCodec.parseJson(65536, response.exactBody);
        if (response.statusCode != 200) throw new ProtectedError(MiscUtils.getString(json, "code"));
        long serverTime = MiscUtils.getLong(json, "serverTimeMs");
        return new BootstrapChallenge(MiscUtils.getString(json, "challengeId"), MiscUtils.getString(json, "challengeBase64Url"), serverTime,
                serverTime - localEpochMs, localEpochMs + MiscUtils.getLong(json, "expiresInMs"));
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
}
