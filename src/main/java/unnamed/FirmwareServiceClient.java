package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Clock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/**
 * The firmware server's protected API over the mTLS transport. Each request is signed (RequestSigning,
 * PS256 by the installation key, kid = base64url SHA-256 of its SPKI), its JSON body JCS-encoded and
 * encrypted to the server's JWE key; each response must be application/jose, no-store, fresh,
 * answer this request's nonce with an unseen one, carry the server's detached JWS over
 * RES/status/target/timestamp/nonces/body digest, and decrypt with the installation's response key.
 * A refusal comes back as a protected error {code, message, requestId} and is thrown as ProtectedError.
 */
public final class FirmwareServiceClient implements AutoCloseable {
    public final MutualTlsTransport transport;
    public final AttestationClient secondaryTransport;
    /** The installation's response key, which opens the data keys manifests wrap to it. */
    public final AttestationClient.ResponseKeyMaterial keyProvider;
    public final ActiveIdentity identity;
    public final TransportConfig config;
    public final Clock clock;
    public final SecureRandom random = new SecureRandom();
    public String sessionToken;
    /** Jobs whose one-shot payload was opened. */
    public final java.util.HashSet<String> openedJobIds = new java.util.HashSet<>();
    /** Set once the client is closed; a payload being read stops at its next chunk. */
    public final java.util.concurrent.atomic.AtomicBoolean closed = new java.util.concurrent.atomic.AtomicBoolean();

    public FirmwareServiceClient(MutualTlsTransport transport, ActiveIdentity identity, TransportConfig config, Clock clock) throws Exception {
        this(transport, transport, identity, config, clock);
    }

    /** As SecureSessionFetch builds it: the secondary transport signs the payload requests. */
    public FirmwareServiceClient(MutualTlsTransport transport, AttestationClient secondaryTransport, ActiveIdentity identity, TransportConfig config, Clock clock) throws Exception {
        this.transport = transport;
        this.secondaryTransport = secondaryTransport;
        this.keyProvider = secondaryTransport.state.keyMaterial;
        this.identity = identity;
        this.config = config;
        this.clock = clock;
    }

    /** The licence step: opens an access session with the access code. The code is sent, not kept. */
    public AccessSession openAccessSession(char[] secretChars) throws Exception {
        ObjectValueNode body = JsonCodec.objectNode(new JsonField("accessCode", new JsonString(new String(secretChars))));
        ObjectValueNode json = call("POST", "/access-sessions", body);
        sessionToken = MiscUtils.getString(json, "token");
        return new AccessSession(new QuotaInfo((int) MiscUtils.getLong(json, "flashQuota"), (int) MiscUtils.getLong(json, "restoreQuota")),
                MiscUtils.getString(json, "vehicleId"));
    }

    /** The BLE profile (scan rules, MTU, timeouts, characteristics) the session may use. */
    public BleProfile fetchBleProfile() throws Exception {
        return SecureSessionSupportKt.bleProfileOf(call("GET", "/ble-profile", null));
    }

    public ObjectValueNode bindVehicle(String serial, String authToken) throws Exception {
        return call("POST", "/vehicles/bind", JsonCodec.objectNode(new JsonField("serial", new JsonString(serial)),
                new JsonField("authToken", new JsonString(authToken))));
    }

    /** Catalog entries {id, size, digest, version, ...}; an id given twice is refused. */
    public ArrayList<ObjectValueNode> fetchCatalog(String type) throws Exception {
        JsonArray entries = MiscUtils.getArray(call("GET", "/catalog?type=" + RequestSigning.percentEncode(type), null), "entries");
        ArrayList<ObjectValueNode> result = new ArrayList<>();
        java.util.HashSet<String> ids = new java.util.HashSet<>();
        for (Object entry : entries.items) {
            if (!ids.add(MiscUtils.getString((ObjectValueNode) entry, "id"))) throw new ProtectedResponseException("Duplicate catalog id", null);
            result.add((ObjectValueNode) entry);
        }
        return result;
    }

    /** The risk notice {version, expiresAt, minimumWaitMillis} for one firmware. */
    public ObjectValueNode fetchRiskNotice(String firmwareId) throws Exception {
        return call("GET", "/risk-notices/" + RequestSigning.percentEncode(firmwareId), null);
    }

    /** Reserves quota for a job after the risk notice was read; returns the reservation id. */
    public String reserveJob(String noticeVersion, long riskChecks) throws Exception {
        return MiscUtils.getString(call("POST", "/jobs/reservations", JsonCodec.objectNode(
                new JsonField("noticeVersion", new JsonString(noticeVersion)),
                new JsonField("riskChecks", JsonCodec.numberNode(riskChecks)))), "reservationId");
    }

    public String createJob(String type, String firmwareId, String authToken, String reservationId, String version) throws Exception {
        return MiscUtils.getString(call("POST", "/jobs", JsonCodec.objectNode(new JsonField("type", new JsonString(type)),
                new JsonField("firmwareId", new JsonString(firmwareId)), new JsonField("authToken", new JsonString(authToken)),
                new JsonField("reservationId", new JsonString(reservationId)), new JsonField("version", new JsonString(version)))), "jobId");
    }

    /** Ends a job; the answer says whether it completed and whether quota was consumed. */
    public ObjectValueNode finishJob(String jobId, boolean success, long lastSequence, String code, boolean vehicleTouched, String finishedAt) throws Exception {
        return call("POST", "/jobs/" + RequestSigning.percentEncode(jobId) + "/finish", JsonCodec.objectNode(
                new JsonField("success", new JsonBoolean(success)), new JsonField("lastSequence", JsonCodec.numberNode(lastSequence)),
                new JsonField("code", code == null ? JsonNull.INSTANCE : new JsonString(code)),
                new JsonField("vehicleTouched", new JsonBoolean(vehicleTouched)), new JsonField("finishedAt", new JsonString(finishedAt))));
    }

    /** One protected call (AttestationClient.call, answers checked by Coordinator kind 12); path is relative to the base URL's path. */
    public ObjectValueNode call(String method, String path, ObjectValueNode body) throws Exception {
        ExactHttpResponse response = transport.call(method, config.baseUrl.getPath() + path, body == null ? null : JsonCodec.encodeToBytes(body), authorizationHeaders());
        ObjectValueNode json = JsonCodec.parseJson(1 << 20, response.exactBody);
        if (response.statusCode != 200) throw new ProtectedError(MiscUtils.getString(json, "code"));
        return json;
    }

    /** The open access session's bearer token, when there is one. */
    public Map<String, String> authorizationHeaders() {
        String token = sessionToken;
        return token == null ? Collections.emptyMap() : Collections.singletonMap("Authorization", "Bearer " + token);
    }

    /** Reads exactly target.length bytes; an early end of the stream is a malformed payload. */
    public static void readFully(java.io.InputStream in, byte[] target) throws java.io.IOException {
        int read = 0;
        while (read < target.length) {
            int n = in.read(target, read, target.length - read);
            if (n < 0) throw new ParseException("Firmware payload ended early", null);
            read += n;
        }
    }

    /** A payload chunk's AES-GCM AAD: the job, the firmware digest, the chunk's index and plaintext size. */
    public static byte[] buildChunkAad(FlashJobManifest manifest, int index, int chunkSize) {
        return ("EMF-CHUNK\n" + manifest.jobId + "\n" + manifest.sha256 + "\n" + index + "\n" + chunkSize).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void close() {
        closed.set(true);
        sessionToken = null;
        transport.close();
    }

    /**
     * The licence step as a suspend call: opens the access session with the access code (UTF-8 bytes) on the IO dispatcher;
     * the code's bytes are wiped once the call is over. Frame ResumableContinuation2.
     */
    public Object sendProtectedApi(byte[] secret, kotlin.coroutines.Continuation continuation) {
        ResumableContinuation2 frame = continuation instanceof ResumableContinuation2 && (((ResumableContinuation2) continuation).label & Integer.MIN_VALUE) != 0
                ? (ResumableContinuation2) continuation : null;
        if (frame != null) {
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ResumableContinuation2(this, continuation);
        }
        Object result = frame.result;
        if (frame.label == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            frame.L$0 = secret;
            frame.label = 1;
            try {
                result = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), (kotlin.jvm.functions.Function2) (scope, inner) -> {
                    java.nio.CharBuffer chars = StandardCharsets.UTF_8.decode(java.nio.ByteBuffer.wrap(secret));
                    char[] code = new char[chars.remaining()];
                    chars.get(code);
                    java.util.Arrays.fill(chars.array(), '\0');
                    try {
                        return openAccessSession(code);
                    } catch (RuntimeException e) {
                        throw e;
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    } finally {
                        java.util.Arrays.fill(code, '\0');
                    }
                }, frame);
            } catch (RuntimeException | Error failure) {
                java.util.Arrays.fill(secret, (byte) 0);
                throw failure;
            }
            if (result == CoroutineState.COROUTINE_SUSPENDED) {
                return result;
            }
        } else if (frame.label != 1) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        java.util.Arrays.fill(frame.L$0, (byte) 0);
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }
}

