// Stand-in for the firmware server: HTTPS on 127.0.0.1 with a local CA; refuses the licence (enrollment, access session), serves what lies behind it from test data.
package unnamed;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.security.auth.x500.X500Principal;

public final class FirmwareServerStandIn implements AutoCloseable {
    public final SecureRandom random = new SecureRandom();
    public final KeyPair ca = rsa(), tls = rsa(), jwe = rsa(), jws = rsa(), release = rsa(), releaseBackup = rsa();
    public final X500Principal caName = new X500Principal("CN=Stand-in installation CA");
    public final X509Certificate caCertificate, serverCertificate;
    public final HttpsServer server;
    /** Test data: the installation's response key, BLE profile, catalog entries, risk notices by firmware id, quota. */
    public PublicKey responseKey;
    public ObjectValueNode bleProfile;
    public List<ObjectValueNode> catalog = new ArrayList<>();
    public Map<String, ObjectValueNode> riskNotices = new HashMap<>();
    /** Per vehicle SN: {password (43 base64url characters), authToken}. */
    public Map<String, ObjectValueNode> vehicleKeys = new HashMap<>();
    public long quota;
    public boolean breakSignatures;
    /** The client certificate of the request being answered. */
    X509Certificate peer;
    public final Map<String, String> reservations = new HashMap<>(), jobs = new HashMap<>();
    /** Firmware plaintext and its container {format, paddingBytes, checkWord} by firmware id; sealed per job when it is created. */
    public final Map<String, byte[]> payloads = new HashMap<>();
    public final Map<String, ObjectValueNode> containers = new HashMap<>();
    /** Per job: its manifest, its sealed payload (served once), the events it recorded. */
    public final Map<String, ObjectValueNode> manifests = new HashMap<>();
    public final Map<String, byte[]> sealed = new HashMap<>();
    public final Map<String, List<Object>> events = new HashMap<>();

    public FirmwareServerStandIn() throws Exception {
        Date from = new Date(System.currentTimeMillis() - 3_600_000L), until = new Date(System.currentTimeMillis() + 86_400_000L * 30);
        caCertificate = AndroidKeyStoreStandIn.certificate(caName, caName, ca.getPublic(), ca.getPrivate(), BigInteger.ONE, from, until,
                AndroidKeyStoreStandIn.extension("2.5.29.19", true, new byte[]{48, 3, 1, 1, -1}));
        serverCertificate = AndroidKeyStoreStandIn.certificate(new X500Principal("CN=127.0.0.1"), caName, tls.getPublic(), ca.getPrivate(),
                BigInteger.TWO, from, until, AndroidKeyStoreStandIn.extension("2.5.29.17", false,
                        ComposeUtilsKt.encodeTagged(48, ComposeUtilsKt.encodeTagged(0x87, new byte[]{127, 0, 0, 1}))));
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(null, null);
        keys.setKeyEntry("server", tls.getPrivate(), new char[0], new X509Certificate[]{serverCertificate, caCertificate});
        keys.setCertificateEntry("ca", caCertificate);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(keys, new char[0]);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX");
        tmf.init(keys);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), random);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl) {
            public void configure(HttpsParameters params) {
                javax.net.ssl.SSLParameters parameters = ssl.getDefaultSSLParameters();
                parameters.setWantClientAuth(true);
                params.setSSLParameters(parameters);
            }
        });
        server.createContext("/v1/", exchange -> handle((HttpsExchange) exchange));
        server.start();
    }

    static KeyPair rsa() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The setting that points the app at this server (system properties read by TransportConfig.withSettings). */
    public void applySetting() throws Exception {
        Base64.Encoder b64 = Base64.getEncoder();
        System.setProperty("emf.baseUrl", "https://127.0.0.1:" + server.getAddress().getPort() + "/v1");
        System.setProperty("emf.pins", b64.encodeToString(MessageDigest.getInstance("SHA-256").digest(tls.getPublic().getEncoded())));
        System.setProperty("emf.jweKey", b64.encodeToString(jwe.getPublic().getEncoded()));
        System.setProperty("emf.jwsKey", b64.encodeToString(jws.getPublic().getEncoded()));
        System.setProperty("emf.releaseKeys", "release-2026-07=" + b64.encodeToString(release.getPublic().getEncoded())
                + ",release-backup-2026-07=" + b64.encodeToString(releaseBackup.getPublic().getEncoded()));
        // The trust manifest (MiscUtils.verifyTrustManifest) with this server's key digests, and its digest.
        StringBuilder digests = new StringBuilder();
        String[] hex = new String[4];
        KeyPair[] keys = {jwe, jws, release, releaseBackup};
        for (int i = 0; i < 4; i++) {
            hex[i] = MiscUtils.publicKeySha256((java.security.interfaces.RSAPublicKey) keys[i].getPublic());
            digests.append(',').append(hex[i]);
        }
        String manifest = String.join("\n", "schema=emf-commercial-trust-v2", "app_version_code=27", "app_version_name=1.0.26",
                "api_base_url=https://api.example/v1", "tls_current_spki_pin=sha256/afQao2xBt/WqGgztd4IlaFBfomP2yPE09jNVzggX/wY=",
                "tls_backup_spki_pin=sha256/pyrkT1WcxicYUjJglhXIERgPWj7UFF4OIpu0+PuSLUE=", "server_jwe_kid=request-2026-07",
                "server_jwe_public_key_sha256=" + hex[0], "server_jws_kid=response-2026-07", "server_jws_public_key_sha256=" + hex[1],
                "release_current_kid=release-2026-07", "release_current_public_key_sha256=" + hex[2], "release_backup_kid=release-backup-2026-07",
                "release_backup_public_key_sha256=" + hex[3],
                "apk_current_signing_cert_sha256=d99c7b51cd47fe6e3b7fe9d9772775b5d691ecc97e05c05ba65b9710d99e8faa",
                "apk_backup_signing_cert_sha256=eee2975ad56be8135c1d1c4ab0359a0f0cf1d7f2a8209533f000ecd34f5e8f98",
                "apk_rotation_lineage_required=false") + "\n";
        System.setProperty("emf.trustManifest", java.util.HexFormat.of().formatHex(
                MessageDigest.getInstance("SHA-256").digest(manifest.getBytes(StandardCharsets.UTF_8))) + digests);
    }

    /** Issues a client chain (leaf, CA) for an installation key, as enrollment or renewal would. */
    public ArrayList<X509Certificate> issue(PublicKey key, String installationId, Date notAfter) throws Exception {
        X509Certificate leaf = AndroidKeyStoreStandIn.certificate(new X500Principal("CN=" + installationId), caName, key, ca.getPrivate(),
                new BigInteger(64, random), new Date(System.currentTimeMillis() - 60_000L), notAfter,
                AndroidKeyStoreStandIn.extension("2.5.29.15", true, new byte[]{3, 2, 7, (byte) 0x80}),
                AndroidKeyStoreStandIn.extension("2.5.29.37", false, ComposeUtilsKt.encodeTagged(48, ComposeUtilsKt.encodeOid("1.3.6.1.5.5.7.3.2"))));
        ArrayList<X509Certificate> chain = new ArrayList<>();
        chain.add(leaf);
        chain.add(caCertificate);
        return chain;
    }

    void handle(HttpsExchange exchange) {
        if (exchange.getRequestURI().getPath().matches("/v1/installations/(challenges|enroll)")) {
            bootstrap(exchange);
            return;
        }
        String requestNonce = exchange.getRequestHeaders().getFirst("X-EMF-Nonce");
        String target = exchange.getRequestURI().getRawPath() + (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery());
        int status = 200;
        ObjectValueNode answer;
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String timestamp = exchange.getRequestHeaders().getFirst("X-EMF-Timestamp");
            byte[] signed = RequestSigning.buildRequestBytes(exchange.getRequestMethod(), target, Long.parseLong(timestamp), requestNonce, body);
            String[] jws = exchange.getRequestHeaders().getFirst("X-EMF-JWS").split("\\.", -1);
            Signature verify = JoseUtils.getRsaPssSignature();
            verify.setParameter(JoseUtils.PSS_PARAMS);
            peer = (X509Certificate) exchange.getSSLSession().getPeerCertificates()[0];
            verify.initVerify(peer.getPublicKey());
            verify.update((jws[0] + "." + Base64Url.encodeBase64Url(signed)).getBytes(StandardCharsets.US_ASCII));
            if (!verify.verify(Base64Url.decodeBase64Url(jws[2], false))) throw new ProtectedError("REQUEST_SIGNATURE_INVALID");
            ObjectValueNode request = body.length == 0 ? null
                    : JsonCodec.parseJson(1 << 20, JweCodec.decrypt(new String(body, StandardCharsets.US_ASCII), jwe.getPrivate(), "request-2026-07"));
            String path = exchange.getRequestURI().getPath().substring(3);
            if (path.endsWith("/payload")) {
                byte[] out;
                synchronized (this) {
                    out = sealed.remove(path.substring(6, path.length() - 8));
                }
                if (out == null) throw new ProtectedError("PAYLOAD_UNAVAILABLE");
                exchange.getResponseHeaders().add("Content-Type", "application/vnd.ev-motor-flash.chunked-aes256gcm");
                exchange.getResponseHeaders().add("Cache-Control", "no-store");
                exchange.getResponseHeaders().add("Accept-Ranges", "none");
                exchange.sendResponseHeaders(200, out.length);
                exchange.getResponseBody().write(out);
                exchange.close();
                return;
            }
            answer = answer(path, request);
        } catch (ProtectedError refusal) {
            status = refusal.code.equals("QUOTA_UNAVAILABLE") ? 409 : 403;
            answer = error(refusal.code, "Refused");
        } catch (Exception e) {
            status = 400;
            answer = error("BAD_REQUEST", String.valueOf(e));
        }
        try {
            byte[] out = JweCodec.encrypt(JsonCodec.encodeToBytes(answer), responseKey, random).getBytes(StandardCharsets.US_ASCII);
            exchange.getResponseHeaders().add("Content-Type", "application/jose");
            sendSigned(exchange, status, target, requestNonce, out, breakSignatures ? new byte[1] : out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            exchange.close();
        }
    }

    /**
     * Before there is a client certificate: a bootstrap challenge (plain JSON, signed), or the access-code
     * enrollment, whose licence check always refuses (encrypted to the response key its body names).
     */
    void bootstrap(HttpsExchange exchange) {
        try {
            String target = exchange.getRequestURI().getRawPath(), requestNonce = exchange.getRequestHeaders().getFirst("X-EMF-Nonce");
            byte[] body = exchange.getRequestBody().readAllBytes(), challenge = new byte[32], out;
            int status;
            if (target.endsWith("/challenges")) {
                random.nextBytes(challenge);
                status = 200;
                out = JsonCodec.encodeToBytes(JsonCodec.objectNode(new JsonField("challengeId", new JsonString(UUID.randomUUID().toString())),
                        new JsonField("challengeBase64Url", new JsonString(Base64Url.encodeBase64Url(challenge))),
                        new JsonField("serverTimeMs", JsonCodec.numberNode(System.currentTimeMillis())), new JsonField("expiresInMs", JsonCodec.numberNode(300_000))));
                exchange.getResponseHeaders().add("Content-Type", "application/json");
            } else {
                ObjectValueNode request = JsonCodec.parseJson(1 << 20, JweCodec.decrypt(new String(body, StandardCharsets.US_ASCII), jwe.getPrivate(), "request-2026-07"));
                ObjectValueNode jwk = MiscUtils.getObject(request, "responseEncryptionJwk");
                PublicKey to = java.security.KeyFactory.getInstance("RSA").generatePublic(new java.security.spec.RSAPublicKeySpec(
                        new BigInteger(1, Base64Url.decodeBase64Url(MiscUtils.getString(jwk, "n"), false)),
                        new BigInteger(1, Base64Url.decodeBase64Url(MiscUtils.getString(jwk, "e"), false))));
                status = 403;
                out = JweCodec.encrypt(JsonCodec.encodeToBytes(error("ACCESS_CODE_INVALID", "Refused")), to, random).getBytes(StandardCharsets.US_ASCII);
                exchange.getResponseHeaders().add("Content-Type", "application/jose");
            }
            sendSigned(exchange, status, target, requestNonce, out, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            exchange.close();
        }
    }

    /** A refusal's body {code, message, requestId}. */
    static ObjectValueNode error(String code, String message) {
        return JsonCodec.objectNode(new JsonField("code", new JsonString(code)),
                new JsonField("message", new JsonString(message)), new JsonField("requestId", new JsonString(UUID.randomUUID().toString())));
    }

    /** Sends out with the server's signed headers: a fresh nonce and the JWS over RES/status/target/timestamp/nonces/digest of digested. */
    void sendSigned(HttpsExchange exchange, int status, String target, String requestNonce, byte[] out, byte[] digested) throws Exception {
        byte[] nonce = new byte[16];
        random.nextBytes(nonce);
        String responseNonce = Base64Url.encodeBase64Url(nonce), now = String.valueOf(System.currentTimeMillis());
        byte[] signed = ("RES\n" + status + "\n" + target + "\n" + now + "\n" + requestNonce + "\n" + responseNonce + "\n"
                + RequestSigning.digestToken(digested)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Cache-Control", "no-store");
        exchange.getResponseHeaders().add("X-EMF-Timestamp", now);
        exchange.getResponseHeaders().add("X-EMF-Request-Nonce", requestNonce);
        exchange.getResponseHeaders().add("X-EMF-Nonce", responseNonce);
        exchange.getResponseHeaders().add("X-EMF-JWS", JwsUtils.signJws(signed, jws.getPrivate(), "response-2026-07", null, random));
        exchange.sendResponseHeaders(status, out.length);
        exchange.getResponseBody().write(out);
    }

    synchronized ObjectValueNode answer(String path, ObjectValueNode request) throws Exception {
        // The licence: the access code is never accepted, at enrollment or at the access session.
        if (path.equals("/installations/enroll") || path.equals("/access-sessions")) throw new ProtectedError("ACCESS_CODE_INVALID");
        if (path.equals("/installations/renew")) return renew(MiscUtils.getString(request, "mtlsCsrPem"));
        if (path.equals("/ble-profile")) return bleProfile;
        if (path.equals("/vehicles/key")) {
            ObjectValueNode key = vehicleKeys.get(MiscUtils.getString(request, "serial"));
            if (key == null) throw new ProtectedError("VEHICLE_UNKNOWN");
            return key;
        }
        if (path.equals("/vehicles/bind")) {
            ObjectValueNode key = vehicleKeys.get(MiscUtils.getString(request, "serial"));
            if (key == null || !MiscUtils.getString(key, "authToken").equals(MiscUtils.getString(request, "authToken"))) throw new ProtectedError("VEHICLE_UNKNOWN");
            return JsonCodec.objectNode(new JsonField("bound", new JsonBoolean(true)));
        }
        if (path.equals("/catalog")) return JsonCodec.objectNode(new JsonField("entries", new JsonArray(catalog)));
        if (path.startsWith("/risk-notices/")) return riskNotices.get(path.substring(14));
        if (path.equals("/jobs/reservations")) {
            if (quota - reservations.size() <= 0) throw new ProtectedError("QUOTA_UNAVAILABLE");
            String id = UUID.randomUUID().toString();
            reservations.put(id, MiscUtils.getString(request, "noticeVersion"));
            return JsonCodec.objectNode(new JsonField("reservationId", new JsonString(id)));
        }
        if (path.equals("/jobs")) {
            String reservation = MiscUtils.getString(request, "reservationId");
            if (!reservations.containsKey(reservation)) throw new ProtectedError("QUOTA_UNAVAILABLE");
            String id = UUID.randomUUID().toString();
            jobs.put(id, reservation);
            seal(id, request);
            return JsonCodec.objectNode(new JsonField("jobId", new JsonString(id)));
        }
        if (path.startsWith("/jobs/") && path.endsWith("/manifest")) return manifests.get(path.substring(6, path.length() - 9));
        if (path.startsWith("/jobs/") && path.endsWith("/events")) {
            events.computeIfAbsent(path.substring(6, path.length() - 7), k -> new ArrayList<>()).addAll(MiscUtils.getArray(request, "events").items);
            return JsonCodec.objectNode(new JsonField("accepted", new JsonBoolean(true)));
        }
        if (path.startsWith("/jobs/") && path.endsWith("/iap-begin")) {
            events.computeIfAbsent(path.substring(6, path.length() - 10), k -> new ArrayList<>()).add(request);
            return JsonCodec.objectNode(new JsonField("writeBegun", new JsonBoolean(true)));
        }
        if (path.startsWith("/jobs/") && path.endsWith("/heartbeat")) return JsonCodec.objectNode(new JsonField("leaseAtRisk", new JsonBoolean(false)));
        if (path.startsWith("/jobs/") && path.endsWith("/finish")) {
            String reservation = jobs.remove(path.substring(6, path.length() - 7));
            if (reservation == null) throw new ProtectedError("ACCESS_SESSION_INVALID");
            reservations.remove(reservation);
            boolean success = MiscUtils.getBoolean(request, "success");
            if (success) quota--;
            return JsonCodec.objectNode(new JsonField("completed", new JsonBoolean(success)), new JsonField("quotaConsumed", new JsonBoolean(success)),
                    new JsonField("quota", JsonCodec.numberNode(quota)));
        }
        throw new ProtectedError("NOT_FOUND");
    }

    /** Issues a new chain for the CSR's key to the calling installation (the CN of its current certificate). */
    ObjectValueNode renew(String csrPem) {
        try {
            byte[] csr = Base64.getMimeDecoder().decode(csrPem.replaceAll("-----[A-Z ]+-----", ""));
            int[] request = der(csr, 0), info = der(csr, request[0]), version = der(csr, info[0]), subject = der(csr, version[1]), spki = der(csr, subject[1]);
            PublicKey key = java.security.KeyFactory.getInstance("RSA").generatePublic(
                    new java.security.spec.X509EncodedKeySpec(java.util.Arrays.copyOfRange(csr, subject[1], spki[1])));
            String id = peer.getSubjectX500Principal().getName().substring(3);
            ArrayList<X509Certificate> chain = issue(key, id, new Date(System.currentTimeMillis() + 86_400_000L * 30));
            ArrayList<Object> pems = new ArrayList<>();
            for (X509Certificate certificate : chain) {
                pems.add(new JsonString("-----BEGIN CERTIFICATE-----\n" + Base64.getMimeEncoder().encodeToString(certificate.getEncoded()) + "\n-----END CERTIFICATE-----\n"));
            }
            return JsonCodec.objectNode(new JsonField("installationId", new JsonString(id)), new JsonField("clientCertificateChainPem", new JsonArray(pems)),
                    new JsonField("certificateSerial", new JsonString(chain.get(0).getSerialNumber().toString(16))),
                    new JsonField("notBefore", new JsonString(chain.get(0).getNotBefore().toInstant().toString())),
                    new JsonField("expiresAt", new JsonString(chain.get(0).getNotAfter().toInstant().toString())), new JsonField("attestationLevel", new JsonString("tee")));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A DER element at: {content start, end}. */
    static int[] der(byte[] b, int at) {
        int length = b[at + 1] & 255, start = at + 2;
        if (length > 127) {
            int count = length & 127;
            length = 0;
            for (int i = 0; i < count; i++) length = (length << 8) | (b[start++] & 255);
        }
        return new int[]{start, start + length};
    }

    /** Seals the firmware of a new job: 64 KiB AES-256-GCM chunks under a fresh data key, wrapped to the installation's response key. */
    void seal(String jobId, ObjectValueNode request) throws Exception {
        String firmwareId = MiscUtils.getString(request, "firmwareId");
        byte[] plain = payloads.get(firmwareId);
        if (plain == null) return;
        long sum = 0;
        for (byte b : plain) sum += b & 255;
        byte[] dek = new byte[32], noncePrefix = new byte[12];
        random.nextBytes(dek);
        random.nextBytes(noncePrefix);
        int chunks = (plain.length + 65535) / 65536;
        String sha256 = ArrayOps.join(MessageDigest.getInstance("SHA-256").digest(plain), new HexFormatter(1));
        FlashJobManifest aad = new FlashJobManifest(jobId, FlashMode.FLASH, firmwareId, "", "", null, plain.length, sha256, 0, 0, 0, 0, 0,
                null, null, null, "", "", null, "");
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int i = 0; i < chunks; i++) {
            int size = Math.min(65536, plain.length - i * 65536);
            byte[] nonce = noncePrefix.clone();
            java.nio.ByteBuffer.wrap(nonce, 8, 4).putInt(i);
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(dek, "AES"), new javax.crypto.spec.GCMParameterSpec(128, nonce));
            cipher.updateAAD(FirmwareServiceClient.buildChunkAad(aad, i, size));
            byte[] record = cipher.doFinal(plain, i * 65536, size);
            out.write(java.nio.ByteBuffer.allocate(4).putInt(record.length).array());
            out.write(record);
        }
        sealed.put(jobId, out.toByteArray());
        int tail = plain.length % 128;
        manifests.put(jobId, JsonCodec.objectNode(new JsonField("jobId", new JsonString(jobId)),
                new JsonField("operation", new JsonString(MiscUtils.getString(request, "type"))), new JsonField("firmwareId", new JsonString(firmwareId)),
                new JsonField("artifactId", new JsonString("art-" + firmwareId)), new JsonField("pairedRestoreArtifactId", new JsonString("art-restore-" + firmwareId)),
                new JsonField("size", JsonCodec.numberNode(plain.length)), new JsonField("sha256", new JsonString(sha256)),
                new JsonField("iapCrc", JsonCodec.numberNode(~(int) sum)), new JsonField("verifyCode", JsonCodec.numberNode(Long.remainderUnsigned((sum + 1) * 17, 100000000L))),
                new JsonField("packetCount", JsonCodec.numberNode((plain.length + 127) / 128)),
                new JsonField("lastPacketBytes", JsonCodec.numberNode(tail == 0 ? 128 : tail)), new JsonField("lastPacketPaddingBytes", JsonCodec.numberNode(tail == 0 ? 0 : 128 - tail)),
                new JsonField("container", containers.get(firmwareId)),
                new JsonField("chunking", JsonCodec.objectNode(new JsonField("chunkCount", JsonCodec.numberNode(chunks)),
                        new JsonField("noncePrefix", new JsonString(Base64Url.encodeBase64Url(noncePrefix))))),
                new JsonField("wrappedDek", JsonCodec.objectNode(new JsonField("keyId", new JsonString(Base64Url.encodeBase64Url(
                        MessageDigest.getInstance("SHA-256").digest(responseKey.getEncoded())))),
                        new JsonField("ciphertext", new JsonString(JweCodec.encrypt(dek, responseKey, random))))),
                new JsonField("payloadPath", new JsonString("/v1/jobs/" + jobId + "/payload")),
                new JsonField("payloadContentType", new JsonString("application/vnd.ev-motor-flash.chunked-aes256gcm")),
                new JsonField("expiresAt", new JsonString(java.time.Instant.now().plusSeconds(600).toString())),
                new JsonField("releaseSigningKid", new JsonString("release-2026-07")), new JsonField("version", new JsonString(MiscUtils.getString(request, "version")))));
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
