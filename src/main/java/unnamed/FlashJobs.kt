package unnamed

import android.content.Context
import com.fendevex.androidfirmwareflash.service.FlashForegroundService
import java.time.Instant
import java.util.concurrent.atomic.AtomicReference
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

/** Drops the session secrets (after a flash, or when the app goes to the background). */
fun FirmwareFlasher.clearSensitiveSession() = reset()

suspend fun FirmwareFlasher.scan(): List<DeviceInfo> = scanDevices()

suspend fun FirmwareFlasher.connect(device: DeviceInfo): String = connect(device) {}.serialNumber

/**
 * The device may be used: the network shows no VPN or proxy (the check KeyParserKt's
 * checkNetworkSecurity makes) and the key store holding the installation identity opens.
 */
suspend fun FirmwareFlasher.runSecurityCheck() = withContext(Dispatchers.IO) {
    check(networkThreats(appContext).isEmpty()) { "Network security environment is blocked" }
    InstallationIdentity(appContext).getIdentityState(Instant.now(clock))
    Unit
}

/** The execution guard: the flash service holds the foreground and a wake lock while the attempt runs. */
suspend fun FirmwareFlasher.flash(request: FlashRequest, progress: ProgressReporter = ProgressReporter {}): Any {
    FlashForegroundService.startActiveFlash(appContext)
    try {
        return flashFirmware(request, progress)
    } finally {
        FlashForegroundService.stopActiveFlash(appContext)
    }
}

/** What writePayload installs: the opened access session with its client and the BLE profile. */
class OpenedAccess(
    @JvmField val session: AccessSession,
    @JvmField val protectedApi: ProtectedApiClient,
    @JvmField val secondaryApi: ProtectedApiClient?,
    @JvmField val bleProfile: BleProfile,
) : AutoCloseable {
    override fun close() {
        session.close()
        protectedApi.close()
    }

    companion object {
        /** The licence step runs in SecureSessionFetch, which waits in pending/ for the server client; until then no session opens. */
        fun open(context: Context, secret: CharArray): OpenedAccess = throw IllegalStateException("Secure transport is unavailable")
    }
}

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

/** The vehicle's credentials from the server (its BLE password and the token that proves the authentication), then PRE_COMM / SET_PWD / AUTH. */
class AuthOptions(@JvmField val attempts: Int, @JvmField val password: ByteArray?, @JvmField val board: Int)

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
suspend fun <T> jobCall(block: () -> T): T = withContext(Dispatchers.IO) {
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

/** Stops the client's calls in flight; reset() closes it after. */
fun ProtectedApiClient.cancelCalls() = close()

/** The job manifest as the flash checks it against the catalog entry: the payload manifest plus the firmware's version. */
class FirmwareManifest(@JvmField val job: FlashJobManifest, @JvmField val version: String, @JvmField val sourceVersion: String?) {
    val type get() = job.operation
    val firmwareId: String get() = job.firmwareId
    val size get() = job.size
    val digest: String get() = job.sha256
    val packetCount get() = job.packetCount
}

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

/** The job's lease, renewed while the payload downloads and the vehicle is written; close() ends it. */
interface JobHeartbeat : AutoCloseable

// The server client's job calls the flash makes (FirmwareServiceClient's; these stand until it has them).
suspend fun ProtectedApiClient.fetchManifest(job: FlashJob): FirmwareManifest = throw IllegalStateException("Protected API is unavailable")
suspend fun ProtectedApiClient.download(manifest: FirmwareManifest, tracker: ProgressTracker, listener: (Long) -> Unit): Unit = throw IllegalStateException("Protected API is unavailable")
fun ProtectedApiClient.startHeartbeat(job: FlashJob, onLeaseAtRisk: () -> Unit): JobHeartbeat = throw IllegalStateException("Protected API is unavailable")
suspend fun ProtectedApiClient.recordIapBegin(job: FlashJob, sequence: Long): IapBeginEvidence? = throw IllegalStateException("Protected API is unavailable")
suspend fun ProtectedApiClient.postJobEvents(jobId: String, batch: JobEventBatch): Boolean = throw IllegalStateException("Protected API is unavailable")

/** Wipes key material the payload opener held. */
object ByteArrays {
    @JvmStatic
    fun wipe(bytes: ByteArray) = bytes.fill(0)
}
