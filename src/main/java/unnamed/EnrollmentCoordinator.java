/*
 * enroll runs in a fixed order: fetch the challenge, derive a server-time clock, build keys and
 * body, encrypt and then sign the body, send it, verify and decrypt the reply, and install the
 * returned chain. The local clock stamps the request, while serverClock judges the reply and dates
 * the install. The finally block always zeroes the plaintext body and clears the installation when
 * any step before installation throws.
 */
package unnamed;

import android.content.Context;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Access-code enrollment: a bootstrap challenge, the new installation keys and CSR (EnrollmentFlow), the
 * body POSTed to installations/enroll JWE-encrypted and signed by the new key (its JWK in the JWS header);
 * the server's answer, a protected response to the new response key, is the client chain
 * {installationId, clientCertificateChainPem, certificateSerial, notBefore, expiresAt, attestationLevel}
 * or a refusal. The access code is the licence: the server checks it here. Nothing stays installed
 * unless the chain is.
 */
public final class EnrollmentCoordinator {
    public final Context appContext;
    public final Clock clock;

    public EnrollmentCoordinator(Context context, Clock clock) {
        this.appContext = context.getApplicationContext();
        this.clock = clock;
    }

    public EnrollmentReceipt enroll(AttestationVerifier attestation, InstallationIdentity installation, char[] secretChars, IdentityTask binding) throws Exception {
        BootstrapChallenge challenge = attestation.fetchChallenge(clock.millis());
        // Shifts the local clock by the offset the challenge reports; an offset of 5000 ms makes
        // serverClock read five seconds ahead.
        Clock serverClock = Clock.offset(clock, Duration.ofMillis(challenge.serverClockOffsetMillis));
        EnrollmentResult result = new EnrollmentFlow(appContext, installation).enrollWithAccessCode(challenge, secretChars, clock.millis());
        // Stays false until the chain is installed, so every earlier exception leads to
        // clearInstallation.
        boolean installed = false;
        try {
            // A keys object of another type throws ClassCastException here, and the installation
            // is still cleared.
            CompatibilityInstallation keys = (CompatibilityInstallation) result.keys;
            TransportConfig config = attestation.config;
            String target = config.baseUrl.getPath() + "/installations/enroll";
            // 16 random bytes give a 22-character base64url nonce, which is both signed and
            // checked again in the reply.
            byte[] nonceBytes = new byte[16];
            attestation.random.nextBytes(nonceBytes);
            String nonce = Base64Url.encodeBase64Url(nonceBytes);
            long timestamp = clock.millis();
            // These exact ASCII bytes of the compact JWE are what get signed and sent.
            byte[] body = JweCodec.encrypt(result.requestBody, config.jwePublicKey, attestation.random).getBytes(StandardCharsets.US_ASCII);
            // kid is the 43-character base64url SHA-256 of the new public key's encoded form.
            String kid = Base64Url.encodeBase64Url(MessageDigest.getInstance("SHA-256").digest(keys.publicKey.getEncoded()));
            // The JWS covers method, target path, timestamp, nonce and encrypted body, and the
            // header carries the new key's JWK.
            String jws = JwsUtils.signJws(RequestSigning.buildRequestBytes("POST", target, timestamp, nonce, body), keys.privateKey, kid,
                    keys.enrollmentJwk, attestation.random);
            ExactHttpResponse response = (ExactHttpResponse) attestation.transport.send("POST", target, body, "application/jose", SharedHelpers.mapOf(
                    new JsonField("X-EMF-Timestamp", String.valueOf(timestamp)), new JsonField("X-EMF-Nonce", nonce), new JsonField("X-EMF-JWS", jws)),
                    false, "application/jose", AttestationClient::readResponse);
            // A fresh ReplayGuard and serverClock check the reply against this target and nonce,
            // and it is decrypted with the new response key. A null result means the reply was
            // rejected.
            byte[] plain = new Coordinator(config, new ReplayGuard(), serverClock).decodeProtectedResponse(response, target, nonce,
                    new AttestationClient.ResponseKeyMaterial(keys.responseKeyProvider));
            if (plain == null) throw new ProtectedResponseException("Protected response rejected", null);
            ObjectValueNode json = JsonCodec.parseJson(131072, plain);
            // Refusals are decrypted first, and their code becomes the ProtectedError.
            if (response.statusCode != 200) throw new ProtectedError(MiscUtils.getString(json, "code"));
            ArrayList<X509Certificate> chain = new ArrayList<>();
            for (String pem : MiscUtils.getStringArray(json)) chain.add(KeyParserKt.parseCertificate(pem));
            // This one instant is used as the install time and returned as trustedServerTime.
            Instant now = serverClock.instant();
            installation.installClientCertificate(chain, now);
            installed = true;
            // A failure while parsing these fields leaves the chain installed, because installed
            // is already true.
            return new EnrollmentReceipt(MiscUtils.getString(json, "installationId"), MiscUtils.getString(json, "certificateSerial"),
                    Instant.parse(MiscUtils.getString(json, "notBefore")), Instant.parse(MiscUtils.getString(json, "expiresAt")),
                    MiscUtils.getString(json, "attestationLevel"), now);
        } finally {
            // The plaintext body is wiped on success and failure alike.
            Arrays.fill(result.requestBody, (byte) 0);
            if (!installed) installation.clearInstallation();
        }
    }
}
