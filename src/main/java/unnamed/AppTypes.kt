package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.io.IOException

/** The attempt states of AppUiState.connectionAttemptState are the link's steps. */
typealias LoadStatus = ConnectionState
typealias ConfirmationState = ConnectionState

/** The names the flash job (StateMachineCoroutine) and the P-key result (SuspendTask) give the view model and its state. */
internal typealias FlashController = FlashViewModel
internal typealias CarKeyController = FlashViewModel
typealias KeyState = AppUiState
typealias KeyStage = FlashPhase
typealias FirmwareType = FlashMode
typealias FirmwareEntry = FirmwareItem
typealias FlashUiState = AppUiState
typealias Outcome = FlashPhase
typealias FlashStage = FlashStep
typealias StageProgress = FlashProgress
typealias ProgressStep = ProgressStage
typealias Cursor = QuotaInfo

val QuotaInfo.primary get() = flashCount
val QuotaInfo.secondary get() = restoreCount

val AppUiState.stage get() = route
val AppUiState.boundVehicleId get() = boundSn
val AppUiState.requestId get() = connectionAttemptId
val AppUiState.confirmation get() = connectionAttemptState
val AppUiState.progress get() = flashLog
val AppUiState.linkMode get() = operation
internal val FlashViewModel.requestSlot get() = pendingLoad
internal val FlashViewModel.state get() = stateFlow
internal fun FlashViewModel.fail(message: String, clearSession: Boolean) = setFailure(message, clearSession)
internal fun FlashViewModel.timestamp() = elapsedSinceVerified()
fun FlashLogState.mark(stage: ProgressStage, elapsedMs: Long): FlashLogState = complete(stage, elapsedMs)

/** Flashes and restores left on the licence. */
data class QuotaInfo(@JvmField val flashCount: Int, @JvmField val restoreCount: Int) {
    /** The restores left, as the success screen reads them (RecoveryPanelContent). */
    @JvmField val remaining = restoreCount
}

/** A vehicle found by a scan. */
data class DeviceInfo(@JvmField val rssi: Int, @JvmField val address: String, @JvmField val serialNumber: String)

/** One firmware of the catalog. */
data class FirmwareItem(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val version: String,
    @JvmField val sourceVersion: String?,
    @JvmField val size: Long,
    @JvmField val digest: String,
    @JvmField val enabled: Boolean,
    @JvmField val restorable: Boolean,
)

/** What the user asked the flasher to do, with the risk notice as it was acknowledged. */
data class FlashRequest(
    @JvmField val operation: FlashMode,
    @JvmField val firmware: FirmwareItem,
    @JvmField val acknowledged: Int,
    @JvmField val riskElapsed: Long,
    /** The version of the risk notice shown, which the job reservation names. */
    @JvmField val noticeVersion: String? = null,
) {
    /** ExecutionManager's names. */
    val type: FlashMode get() = operation
    val riskChecks: Int get() = acknowledged
}

/** The risk notice the server gave for the chosen firmware: its version and until when it holds. */
data class RiskNoticeInfo(@JvmField val version: String, @JvmField val expiresAt: java.time.Instant)

/** Connection attempts: the last id handed out, and the one whose result still counts (null: none). */
class PendingLoad {
    @JvmField var pending: Long? = null
    @JvmField var lastId = 0L
}

/** The P-key result handler (SuspendTask kind 1) reads the pending attempt as pendingId. */
var PendingLoad.pendingId: Long?
    get() = pending
    set(value) {
        pending = value
    }

data class LifecycleFlags(val discoveryPreparing: Boolean, val securityAllowed: Boolean, val stayInBackground: Boolean)

/** The process comes to the foreground (started) or goes to the background (stopped). */
class ForegroundHandlers(
    private val onForegrounded: () -> Unit,
    private val onBackgrounded: () -> Unit,
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) = onForegrounded()
    override fun onStop(owner: LifecycleOwner) = onBackgrounded()
}

/** A refusal by the firmware service, by its error code. */
open class ServiceError(@JvmField val code: String, message: String? = code, cause: Throwable? = null) : RuntimeException(message, cause)

/** Authorising the BLE resources failed; the cause says why. */
class AuthException(message: String, cause: Throwable?) : Exception(message, cause)

fun FlashLogState.startTask(stage: ProgressStage, elapsedMs: Long): FlashLogState = start(stage, elapsedMs)
fun FlashLogState.completeTask(stage: ProgressStage, elapsedMs: Long): FlashLogState = complete(stage, elapsedMs)
fun FlashLogState.failTask(elapsedMs: Long): FlashLogState = fail(elapsedMs)

/** Kotlin's copy with named arguments over AppUiState.copy$default. */
fun AppUiState.copy(
    route: FlashPhase = this.route,
    blockReasons: List<Any?> = this.blockReasons,
    pendingSecurityBlockReasons: List<Any?> = this.pendingSecurityBlockReasons,
    licenseCode: String = this.licenseCode,
    licenseError: String? = this.licenseError,
    isAuthorizing: Boolean = this.isAuthorizing,
    quota: QuotaInfo = this.quota,
    boundSn: String? = this.boundSn,
    operation: FlashMode = this.operation,
    isScanning: Boolean = this.isScanning,
    devices: List<Any?> = this.devices,
    selectedDevice: DeviceInfo? = this.selectedDevice,
    connectionAttemptId: Long = this.connectionAttemptId,
    connectionAttemptState: ConnectionState = this.connectionAttemptState,
    awaitingPhysicalPKey: Boolean = this.awaitingPhysicalPKey,
    firmwareItems: List<Any?> = this.firmwareItems,
    selectedFirmware: FirmwareItem? = this.selectedFirmware,
    riskGate: RiskGateState = this.riskGate,
    flashProgress: FlashProgress = this.flashProgress,
    flashLog: FlashLogState = this.flashLog,
    failureMessage: String? = this.failureMessage,
    emergencyRestoreEligible: Boolean = this.emergencyRestoreEligible,
): AppUiState = AppUiState.`copy$default`(
    this, route, blockReasons, pendingSecurityBlockReasons, licenseCode, licenseError, isAuthorizing, quota, boundSn,
    operation, isScanning, devices, selectedDevice, connectionAttemptId, connectionAttemptState, awaitingPhysicalPKey,
    firmwareItems, selectedFirmware, riskGate, flashProgress, flashLog, failureMessage, emergencyRestoreEligible, 0,
)
