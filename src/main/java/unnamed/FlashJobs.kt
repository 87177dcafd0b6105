package unnamed

import java.time.Instant
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** One flasher under the names its callers use: MainActivity creates FirmwareFlasher, the flash job names it ExecutionManager. */
typealias ExecutionManager = FirmwareFlasher
typealias ProtectedApiClient = FirmwareServiceClient
typealias FirmwareSession = AccessSession
typealias BleScanner = BleScanController
typealias ConnectionListener = (ConnectionState) -> Unit

/** The names the view model and SecureSessionFetch give the flasher's quota and opened session. */
var FirmwareFlasher.quota: QuotaInfo
    get() = cursor
    set(value) {
        cursor = value
    }
var FirmwareFlasher.firmwareSession: AccessSession?
    get() = accessSession
    set(value) {
        accessSession = value
    }

/**
 * Lets the vehicle go (after a flash, or when the app goes to the background); the opened session,
 * BLE profile, quota and bound vehicle stay, so the result screens can reconnect or restore.
 */
fun FirmwareFlasher.clearSensitiveSession() = releaseVehicle()

suspend fun FirmwareFlasher.scan(): List<DeviceInfo> = scanDevices()

suspend fun FirmwareFlasher.connect(device: DeviceInfo): String = connect(device) {}.serialNumber

/**
 * The device may be used: the network shows no VPN or proxy (KeyParserKt's
 * checkNetworkSecurity) and the key store holding the installation identity opens.
 */
suspend fun FirmwareFlasher.runSecurityCheck() = withContext(Dispatchers.IO) {
    KeyParserKt.checkNetworkSecurity(ac0.w(appContext))
    InstallationIdentity(appContext).getIdentityState(Instant.now(clock))
    Unit
}

/** A flash under the execution guard the flash job (StateMachineCoroutine case 1) runs it in. */
suspend fun FirmwareFlasher.flash(request: FlashRequest, progress: ProgressReporter = ProgressReporter {}): Any =
    ExecutionGuard(appContext).run(::handleActiveExecutionLeaseLoss) { flashFirmware(request, progress) }

/** Identity maintenance (enrollment, renewal) the flasher runs one at a time; cancelled when it ends or a reset comes. */
interface IdentityTask {
    fun cancel()
}

class ConnectedVehicle(@JvmField val serialNumber: String)
class ConnectSnapshot(
    @JvmField val generation: Long, @JvmField val profile: BleProfile, @JvmField val registry: ProfileCache,
    @JvmField val api: ProtectedApiClient, @JvmField val boundVehicle: String?, @JvmField val previous: VehicleSession?,
)
class RiskNoticeSnapshot(@JvmField val generation: Long, @JvmField val api: ProtectedApiClient, @JvmField val session: VehicleSession?)
class ScanRequest(
    @JvmField val ownerGeneration: Long, @JvmField val profile: BleProfile, @JvmField val registry: ProfileCache,
    @JvmField val scanner: BleScanner, @JvmField val retainedVehicle: VehicleSession?, @JvmField val retainedRisk: RiskNotice?,
)
class FlashSession(
    @JvmField val ownerGeneration: Long, @JvmField val api: ProtectedApiClient, @JvmField val profile: BleProfile,
    @JvmField val session: VehicleSession, @JvmField val riskNotice: RiskNotice,
)
val CatalogSnapshot.session: VehicleSession get() = auth

/** The scan registry's running scan, as scanDevices stops it. */
@Suppress("UNCHECKED_CAST")
val BleScanController.activeScan: AtomicReference<ScanSession?> get() = scanSession as AtomicReference<ScanSession?>
val ScanSession.leScanner get() = scanner
val ScanSession.results get() = this
fun ScanSession.finish(cause: Throwable?) {
    onStopped.invoke(cause)
}
fun BleScanController.scan(profile: BleProfile) = scan(profile.scanRules)
val BleAdvertisement.address: String get() = opaqueId
val BleAdvertisement.serialNumber: String get() = name

/** The IAP timeouts of a BLE profile: setup as the link's response wait, each block as its write wait, CRC as the response wait. */
val ConnectRequest.iapConfig get() = SessionConfig(timeouts.responseMs, timeouts.writeMs + timeouts.responseMs, timeouts.responseMs)

/** connect's authentication options as it passes them (1, null, 4); a password given here replaces the server's. */
class AuthOptions(@JvmField val attempts: Int, @JvmField val password: ByteArray?, @JvmField val board: Int)

/** The vehicle's credentials from the server (its BLE password and the token that proves the authentication), then PRE_COMM / SET_PWD / AUTH. */
class VehicleAuthenticator(private val api: ProtectedApiClient, private val listener: ConnectionListener) {
    suspend fun authenticate(connection: BleConnection, profile: BleProfile, serial: String, options: AuthOptions): VehicleSession {
        val key = withContext(Dispatchers.IO) {
            api.call("POST", "/vehicles/key", JsonCodec.objectNode(JsonField("serial", JsonString(serial))))
        }
        val password = options.password ?: BleKeyStore(linkedMapOf(GattCharacteristic.PASSWORD to
            MiscUtils.getString(key, "password")!!.toByteArray(Charsets.US_ASCII))).use { it.decodePassword() }
        val auth = BleAuthSession(connection)
        try {
            val authenticated = auth.authenticate(serial, password, profile.timeouts, listener)
            return VehicleSession(connection, auth, authenticated).also { it.authToken = MiscUtils.getString(key, "authToken")!! }
        } catch (e: Throwable) {
            auth.close()
            throw e
        } finally {
            password.fill(0)
        }
    }
}

/** A refusal by the firmware service during a job (SECURE_SERVICE_REJECTED). */
class SecureServiceRejectedException(cause: Throwable) : IllegalStateException(cause.message, cause)

/** A job call: off the main thread; a protected refusal is the service rejecting the job. */
suspend fun <T> jobCall(block: suspend () -> T): T = withContext(Dispatchers.IO) {
    try {
        block()
    } catch (e: ProtectedError) {
        throw SecureServiceRejectedException(e)
    }
}

/** The risk notice the job reservation names. */
class RiskNotice(@JvmField val version: String, @JvmField val expiresAt: Instant) : AutoCloseable {
    override fun close() {}

    companion object {
        suspend fun fetch(api: ProtectedApiClient, firmwareId: String): RiskNotice = withContext(Dispatchers.IO) {
            val json = api.fetchRiskNotice(firmwareId)
            RiskNotice(MiscUtils.getString(json, "version")!!, Instant.parse(MiscUtils.getString(json, "expiresAt")))
        }
    }
}

class Reservation(@JvmField val id: String)
class FlashJob(@JvmField val id: String)
class FlashOutcome(@JvmField val completed: Boolean, @JvmField val quotaConsumed: Boolean, @JvmField val vehicleTouched: Boolean)
class IapBeginEvidence(@JvmField val writeBegun: Boolean)

private fun optString(json: ObjectValueNode, name: String) = (json.members[name] as? JsonString)?.value
private fun optBoolean(json: ObjectValueNode, name: String, default: Boolean) = (json.members[name] as? JsonBoolean)?.value ?: default

/** Catalog entries {id, title?, version, sourceVersion?, size, digest, enabled?, restorable?}. */
suspend fun ProtectedApiClient.fetchCatalog(type: FlashMode): List<FirmwareItem> = withContext(Dispatchers.IO) {
    fetchCatalog(type.name).map {
        val id = MiscUtils.getString(it, "id")!!
        FirmwareItem(id, optString(it, "title") ?: id, MiscUtils.getString(it, "version")!!, optString(it, "sourceVersion"),
            MiscUtils.getLong(it, "size"), MiscUtils.getString(it, "digest")!!, optBoolean(it, "enabled", true), optBoolean(it, "restorable", true))
    }
}

suspend fun ProtectedApiClient.reserveJob(notice: RiskNotice, riskChecks: Int, noticeVersion: String?): Reservation =
    jobCall { Reservation(reserveJob(noticeVersion ?: notice.version, riskChecks.toLong())) }

suspend fun ProtectedApiClient.createJob(type: FlashMode, firmwareId: String, authToken: String, reservationId: String, version: String): FlashJob =
    jobCall { FlashJob(createJob(type.name, firmwareId, authToken, reservationId, version)) }

suspend fun ProtectedApiClient.finishJob(jobId: String, success: Boolean, sequence: Long, code: String?, vehicleTouched: Boolean, finishedAt: Instant): FlashOutcome =
    jobCall {
        val json = finishJob(jobId, success, sequence, code, vehicleTouched, finishedAt.toString())
        FlashOutcome(MiscUtils.getBoolean(json, "completed"), MiscUtils.getBoolean(json, "quotaConsumed"), optBoolean(json, "vehicleTouched", vehicleTouched))
    }

/** Stops the client's payload reads in flight; reset() closes it after. */
fun ProtectedApiClient.cancelCalls() = closed.set(true)

/** The job manifest as the flash checks it against the catalog entry: the payload manifest plus the firmware's version. */
class FirmwareManifest(@JvmField val job: FlashJobManifest, @JvmField val version: String, @JvmField val sourceVersion: String?) {
    /** The payload's data key as the download unwraps it (wrapped to the installation's response key). */
    val encryptionKey = ManifestKey(job.wrappedDek.ciphertext)
    /** The nonce prefix that each chunk's GCM authentication is bound to. */
    val authKey = ManifestKey(job.chunking.noncePrefix)
    val type get() = job.operation
    val firmwareId: String get() = job.firmwareId
    val size get() = job.size
    val digest: String get() = job.sha256
    val packetCount get() = job.packetCount
}

/** Key material of a job's manifest, zeroed when the flash ends. */
class ManifestKey(@JvmField val bytes: ByteArray)

enum class JobEventType { MANIFEST_VERIFIED, DOWNLOAD_STARTED, DOWNLOAD_PROGRESS, PAYLOAD_VERIFIED, IAP_BEGIN, IAP_WRITE, IAP_CRC, IAP_RESET, COMPLETED, FAILED }

/** One job event the server records, numbered from 1 in the order the flash reached it. */
class JobEvent(
    @JvmField val sequence: Long, @JvmField val type: JobEventType, @JvmField val at: Instant,
    @JvmField val bytes: Long?, @JvmField val count: Long?, @JvmField val code: Int?, @JvmField val detail: String?,
)

/** Events sent together; send() says whether the server took them. */
class JobEventBatch(@JvmField val events: List<JobEvent>, private val sender: suspend (JobEventBatch) -> Boolean) {
    suspend fun send(): Boolean = sender(this)
}

/** The stored credential the access session is opened with (loadCredential). */
interface StoredCredential
interface CredentialStore {
    fun load(): StoredCredential
    fun load(password: CharArray): StoredCredential
}
interface CredentialPrompt {
    fun clear()
}

// The server client's job calls the flash makes.
private fun getInt(json: ObjectValueNode, name: String) = MiscUtils.getLong(json, name).toInt()

/** The job's manifest: what the payload holds and how it is sealed, with the firmware version it is for. */
suspend fun ProtectedApiClient.fetchManifest(job: FlashJob): FirmwareManifest = jobCall {
    val m = call("GET", "/jobs/" + RequestSigning.percentEncode(job.id) + "/manifest", null)
    val container = MiscUtils.getObject(m, "container")!!
    val chunking = MiscUtils.getObject(m, "chunking")!!
    val dek = MiscUtils.getObject(m, "wrappedDek")!!
    FirmwareManifest(FlashJobManifest(MiscUtils.getString(m, "jobId"), FlashMode.valueOf(MiscUtils.getString(m, "operation")!!),
        MiscUtils.getString(m, "firmwareId"), MiscUtils.getString(m, "artifactId"), MiscUtils.getString(m, "pairedRestoreArtifactId"),
        optString(m, "sourceFlashJobId"), MiscUtils.getLong(m, "size"), MiscUtils.getString(m, "sha256"), getInt(m, "iapCrc"),
        getInt(m, "verifyCode"), MiscUtils.getLong(m, "packetCount"), getInt(m, "lastPacketBytes"), getInt(m, "lastPacketPaddingBytes"),
        ContainerSpec(MiscUtils.getString(container, "format")!!, getInt(container, "paddingBytes"), getInt(container, "checkWord")),
        ChunkingSpec(getInt(chunking, "chunkCount"), Base64Url.decodeBase64Url(MiscUtils.getString(chunking, "noncePrefix"), false)),
        WrappedDek(MiscUtils.getString(dek, "keyId")!!, MiscUtils.getString(dek, "ciphertext")!!.toByteArray(Charsets.US_ASCII)),
        MiscUtils.getString(m, "payloadPath"), MiscUtils.getString(m, "payloadContentType"), Instant.parse(MiscUtils.getString(m, "expiresAt")),
        MiscUtils.getString(m, "releaseSigningKid")), MiscUtils.getString(m, "version")!!, optString(m, "sourceVersion"))
}

/**
 * FirmwareOpener kind 1: fetches the sealed payload once (PayloadRequester's signed GET of the manifest's payload path) and opens it into
 * the tracker: the data key unwrapped with the installation's response key, each chunk decrypted
 * and the whole checked (MultiStepTask's payload check); listener hears the bytes in so far.
 */
suspend fun ProtectedApiClient.download(manifest: FirmwareManifest, tracker: ProgressTracker, listener: (Long) -> Unit): Unit = jobCall {
    val opener = FirmwareOpener(this, manifest.job, tracker, ProgressSink { listener(it) }, null)
    suspendCoroutineUninterceptedOrReturn<Any?> { opener.invoke(LambdaFrame(it), LambdaFrame(it)) }
    Unit
}

/** The caller's frame as the scope and completion a renamed lambda's invoke casts its arguments to. */
private class LambdaFrame(private val frame: Continuation<Any?>) : TaskScope, CoroutineContinuation {
    override val coroutineContext get() = frame.context
    override val context get() = frame.context
    override fun resumeWith(result: kotlin.Result<Any?>) = frame.resumeWith(result)
}

/** The job's lease, renewed while the payload downloads and the vehicle is written; close() ends it. */
class JobHeartbeat(private val api: ProtectedApiClient, private val job: FlashJob, private val onLeaseAtRisk: () -> Unit) : AutoCloseable {
    private val timer = java.util.Timer("job-heartbeat", true)

    init {
        timer.schedule(object : java.util.TimerTask() {
            override fun run() {
                val atRisk = try {
                    MiscUtils.getBoolean(api.call("POST", "/jobs/" + RequestSigning.percentEncode(job.id) + "/heartbeat", null), "leaseAtRisk")
                } catch (e: Exception) {
                    true
                }
                if (atRisk) onLeaseAtRisk()
            }
        }, 0L, 5_000L)
    }

    override fun close() = timer.cancel()
}

fun ProtectedApiClient.startHeartbeat(job: FlashJob, onLeaseAtRisk: () -> Unit) = JobHeartbeat(this, job, onLeaseAtRisk)

/** The server's record that IAP begins for this job (the begin event); null when it cannot be had. */
suspend fun ProtectedApiClient.recordIapBegin(job: FlashJob, sequence: Long): IapBeginEvidence? = withContext(Dispatchers.IO) {
    try {
        val json = call("POST", "/jobs/" + RequestSigning.percentEncode(job.id) + "/iap-begin",
            JsonCodec.objectNode(JsonField("sequence", JsonCodec.numberNode(sequence)), JsonField("at", JsonString(Instant.now(clock).toString()))))
        IapBeginEvidence(MiscUtils.getBoolean(json, "writeBegun"))
    } catch (e: Exception) {
        null
    }
}

/** Posts a batch of job events; false when the server did not take them. */
suspend fun ProtectedApiClient.postJobEvents(jobId: String, batch: JobEventBatch): Boolean = withContext(Dispatchers.IO) {
    val events = batch.events.map { event ->
        val fields = arrayListOf(JsonField("sequence", JsonCodec.numberNode(event.sequence)), JsonField("type", JsonString(event.type.name)),
            JsonField("at", JsonString(event.at.toString())))
        event.bytes?.let { fields += JsonField("bytes", JsonCodec.numberNode(it)) }
        event.count?.let { fields += JsonField("count", JsonCodec.numberNode(it)) }
        event.code?.let { fields += JsonField("code", JsonCodec.numberNode(it.toLong())) }
        event.detail?.let { fields += JsonField("detail", JsonString(it)) }
        JsonCodec.objectNode(*fields.toTypedArray())
    }
    try {
        MiscUtils.getBoolean(call("POST", "/jobs/" + RequestSigning.percentEncode(jobId) + "/events",
            JsonCodec.objectNode(JsonField("events", JsonArray(events)))), "accepted")
    } catch (e: Exception) {
        false
    }
}

/** Wipes key material the payload opener held. */
object ByteArrays {
    @JvmStatic
    fun wipe(bytes: ByteArray) = bytes.fill(0)
}
