package unnamed

import android.os.SystemClock
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fendevex.androidfirmwareflash.service.FlashForegroundService
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStoreException
import java.security.ProviderException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Drives the scan, catalog, flash and restore screens from one state flow. Every user action
 * checks canRun first, so nothing runs while paused or blocked.
 */
internal class FlashViewModel(
    @JvmField internal val device: FirmwareFlasher,
    private val host: EnvironmentChecker,
    @JvmField internal val networkMonitor: DeviceMonitor,
    private val transport: AutoCloseWrapper,
    configSource: ConfigSource,
    private val deviceMonitor: DeviceMonitor,
) : ViewModel(), PersistenceStore {
    private var scanJob: Job? = null
    private var flashJob: Job? = null
    @JvmField internal var sessionJob: Job? = null
    private var readJob: Job? = null
    private var loadJob: Job? = null
    @JvmField internal var pollJob: Job? = null
    private var checkJob: Job? = null
    @JvmField internal var cooldownStart: Long? = null
    /** The risk notice shown for the selected firmware. */
    @JvmField internal var riskNotice: RiskNoticeInfo? = null
    private var securityVerified = false

    @JvmField internal val stateFlow: MutableStateFlow<AppUiState>
    val uiState: StateFlow<AppUiState>

    @JvmField internal val pendingLoad = PendingLoad()
    /**
     * Starts true, so canRun rejects every action until runSecurityCheck in startSecurityCheck
     * completes without throwing.
     */
    private var paused = true
    private var lifecycleFlags = LifecycleFlags(
        discoveryPreparing = true,
        securityAllowed = true,
        stayInBackground = false,
    )
    @JvmField internal var minimumReadMs = 10000L
    @JvmField internal var minimumWaitMs = 10000L
    /**
     * Uses elapsedRealtime, which is monotonic and ignores wall-clock changes, so elapsed times in
     * the flash log cannot jump when the user changes the clock.
     */
    private var lastVerifiedElapsed = SystemClock.elapsedRealtime()
    private var securityDisabled = true

    private val foregroundWatch: AutoCloseable

    init {
        checkDevice()
        val quota = synchronized(device.lock) { device.quota }
        stateFlow = MutableStateFlow(AppUiState(null, null, quota, 0x13))
        uiState = stateFlow
        // When reasons are found, the whole state is replaced, quota included. The BLOCKED route
        // then makes canRun false for every action.
        viewModelScope.launch {
            val reasons = host.findBlockReasons()
            if (reasons.isNotEmpty()) {
                stateFlow.value = buildBlockedState(reasons)
            }
        }
        startSecurityCheck()
        // The network monitor (ScanTask kind 0) runs for the view model's life; nothing started it.
        viewModelScope.launch { scanTask(0) }
        val foregroundRegistry = ProcessLifecycleOwner.get().lifecycle
        val foregroundEventHandlers = ForegroundHandlers(
            onForegrounded = ::onProcessForegrounded,
            onBackgrounded = ::onProcessBackgrounded,
        )
        foregroundRegistry.addObserver(foregroundEventHandlers)
        // ProcessLifecycleOwner outlives this ViewModel. Without this removal in onCleared, the
        // observer would keep this instance reachable and keep receiving events.
        foregroundWatch = AutoCloseable {
            foregroundRegistry.removeObserver(foregroundEventHandlers)
        }
    }

    private fun onProcessForegrounded() {
        // securityVerified is only set by lockSession. The check therefore reruns only after a
        // background lock actually cleared the session.
        if (securityVerified) {
            securityVerified = false
            startSecurityCheck()
        }
    }

    private fun onProcessBackgrounded() {
        viewModelScope.launch {
            lockSession()
        }
    }

    /**
     * Example: verified at 5000 ms, now 12500 ms, gives 7500. The result is clamped so it is never
     * negative.
     */
    fun elapsedSinceVerified(): Long {
        return (SystemClock.elapsedRealtime() - lastVerifiedElapsed).coerceAtLeast(
            minimumValue = 0L,
        )
    }

    /**
     * Jobs are cancelled before the transport is closed and the device is reset, so no running job
     * is left using them. The vehicle is not released here.
     */
    override fun onCleared() {
        scanJob?.cancel()
        loadJob?.cancel()
        pollJob?.cancel()
        stopSession(releaseVehicle = false)
        readJob?.cancel()
        checkJob?.cancel()
        flashJob?.cancel()
        transport.close()
        foregroundWatch.close()
        device.reset()
        stateFlow.update { state ->
            state.copy(
                licenseCode = "",
            )
        }
    }

    fun reloadCatalog() {
        cooldownStart = null
        riskNotice = null
        pollJob?.cancel()
        // In RESTORE mode, backing out abandons the session and the vehicle and returns to SCAN.
        // In FLASH mode it only clears the firmware choice and the risk gate.
        val preserveSession = stateFlow.value.operation == FlashMode.RESTORE
        if (preserveSession) {
            stopSession(releaseVehicle = true)
        }
        stateFlow.update { state: AppUiState ->
            if (preserveSession) {
                state.copy(
                    route = FlashPhase.SCAN,
                    devices = emptyList(),
                    selectedDevice = null,
                    connectionAttemptState = LoadStatus.IDLE,
                    firmwareItems = emptyList(),
                    selectedFirmware = null,
                    riskGate = RiskGateState(),
                )
            } else {
                state.copy(
                    route = FlashPhase.CATALOG,
                    selectedFirmware = null,
                    riskGate = RiskGateState(),
                )
            }
        }
    }

    fun restoreSession() {
        // A restore needs a remaining restore count and an enabled firmware item. Otherwise the
        // call is ignored without an error.
        if (!canRun() || uiState.value.quota.restoreCount <= 0) {
            return
        }
        val firmware = uiState.value.selectedFirmware ?: return
        if (!firmware.enabled) {
            return
        }
        stopSession(releaseVehicle = true)
        cooldownStart = null
        riskNotice = null
        lastVerifiedElapsed = SystemClock.elapsedRealtime()
        // Both steps are marked complete with 0 ms, matching the clock reset just above.
        val newLog = FlashLogState().completeTask(
            stage = ProgressStage.SECURITY_CHECK,
            elapsedMs = 0L,
        ).completeTask(
            stage = ProgressStage.LICENSE_AUTHORIZATION,
            elapsedMs = 0L,
        )
        stateFlow.update { state: AppUiState ->
            state.copy(
                route = FlashPhase.SCAN,
                operation = FlashMode.RESTORE,
                devices = emptyList(),
                selectedDevice = null,
                connectionAttemptState = LoadStatus.IDLE,
                firmwareItems = emptyList(),
                selectedFirmware = null,
                riskGate = RiskGateState(),
                flashLog = newLog,
                failureMessage = null,
                emergencyRestoreEligible = false,
            )
        }
    }

    fun buildBlockedState(
        reasons: List<SecurityThreat>,
    ): AppUiState {
        // toList makes a new list, so later changes to the caller's list cannot alter the stored
        // state.
        val copied = reasons.toList()
        checkDevice()
        return AppUiState(FlashPhase.BLOCKED, copied, null, 0x50)
    }

    fun stopSession(
        releaseVehicle: Boolean,
    ) {
        pendingLoad.pending = null
        sessionJob?.cancel()
        sessionJob = null
        if (releaseVehicle) {
            device.releaseVehicle()
        }
    }

    suspend fun clearSensitiveData() =
        withContext(Dispatchers.IO) { device.clearSensitiveSession() }

    fun scanDevice(
        operation: FlashMode,
    ) {
        if (!canRun()) {
            return
        }
        val state = uiState.value
        val quota = state.quota
        val boundSn = state.boundSn
        // RESTORE also needs a non-blank bound serial. A disallowed request is dropped silently
        // and the state is left unchanged.
        val allowed =
            when (operation) {
                FlashMode.FLASH -> quota.flashCount > 0
                FlashMode.RESTORE -> quota.restoreCount > 0 && !boundSn.isNullOrBlank()
            }
        if (allowed) {
            stopSession(
                releaseVehicle = true,
            )
            stateFlow.update { current ->
                current.copy(
                    route = FlashPhase.SCAN,
                    operation = operation,
                    devices = emptyList(),
                    selectedDevice = null,
                    connectionAttemptState = LoadStatus.IDLE,
                    firmwareItems = emptyList(),
                    selectedFirmware = null,
                    failureMessage = null,
                )
            }
        }
    }

    fun setFailure(
        safeText: String,
        clearSession: Boolean,
    ) {
        // clearSession only decides whether connectionAttemptState becomes FAILED. The route is
        // always FAILURE.
        val elapsed = elapsedSinceVerified()
        stateFlow.update { current ->
            current.copy(
                route = FlashPhase.FAILURE,
                connectionAttemptState =
                    if (clearSession) {
                        LoadStatus.FAILED
                    } else {
                        current.connectionAttemptState
                    },
                flashLog =
                    current.flashLog.failTask(
                        elapsedMs = elapsed,
                    ),
                failureMessage = safeText,
            )
        }
    }

    fun checkDevice() {
        device.javaClass
    }

    suspend fun loadCatalog(
        operation: FlashMode,
    ) {
        try {
            val items =
                device.fetchCatalog(
                    type = operation,
                )
            // fetchCatalog suspends, so the app may have been paused or blocked meanwhile. In that
            // case the fetched items are discarded.
            if (!canRun()) {
                return
            }
            stateFlow.update { current ->
                current.copy(
                    route = FlashPhase.CATALOG,
                    firmwareItems = items,
                    selectedFirmware = null,
                    failureMessage = null,
                )
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            setFailure(
                safeText = "固件目录加载失败，请重新连接车辆",
                clearSession = false,
            )
        }
    }

    fun reportDeviceState(
        state: NotificationAccessState,
    ) {
        // Messages are only shown on the risk notice screen. READY clears any previous error.
        if (stateFlow.value.route != FlashPhase.RISK_NOTICE) return
        val message =
            when (state) {
                NotificationAccessState.READY -> null
                NotificationAccessState.APP_NOTIFICATIONS_DISABLED -> "系统已关闭本应用通知，请在设置中开启后再开始刷写"
                NotificationAccessState.CHANNEL_DISABLED -> "“固件刷写”通知通道已关闭，请在设置中开启后再继续"
                NotificationAccessState.RUNTIME_PERMISSION_REQUIRED -> "必须允许通知权限，才能创建受保护的固件刷写任务"
            }
        stateFlow.update { current ->
            current.copy(
                failureMessage = message,
            )
        }
    }

    /**
     * Returns false and does nothing while securityDisabled is set or a flash job is running. Otherwise it clears the device
     * session off the main thread, pauses actions and resets the state, keeping only the quota.
     */
    suspend fun lockSession(): Boolean {
        if (securityDisabled || flashJob?.isActive == true) {
            return false
        }
        withContext(Dispatchers.IO) {
            device.clearSensitiveSession()
        }
        paused = true
        securityVerified = true
        val quota = synchronized(device.lock) { device.quota }
        checkDevice()
        // Bit 0x10 clear: the licence screen says the background lock cleared the session.
        stateFlow.value = AppUiState(FlashPhase.SECURITY_CHECK, null, quota, 0x02)
        return true
    }

    fun startSecurityCheck() {
        // Only one check may run at a time. On failure, paused is left as it was, so actions stay
        // rejected if it was still true.
        checkJob?.cancel()
        checkJob = viewModelScope.launch {
            try {
                securityCheck()
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                setFailure(
                    safeText = describeError(error),
                    clearSession = false,
                )
            }
        }
    }

    /** The block reasons the environment check finds now (the flash job asks again after the flash). */
    internal suspend fun findIssues() = host.findBlockReasons()

    fun canRun(): Boolean = !paused && stateFlow.value.route != FlashPhase.BLOCKED

    fun tryFlash() {
        if (!canRun()) {
            return
        }
        // The channel is created first, so the state read next reflects an existing channel.
        FlashForegroundService.ensureNotificationChannel(deviceMonitor.context)
        val notificationState = deviceMonitor.currentState()
        if (notificationState != NotificationAccessState.READY) {
            reportDeviceState(state = notificationState)
            return
        }
        val state = uiState.value
        val firmware = state.selectedFirmware ?: return
        val riskGate = state.riskGate
        val quota = state.quota
        val quotaTotal =
            when (state.operation) {
                FlashMode.FLASH -> quota.flashCount
                FlashMode.RESTORE -> quota.restoreCount
            }
        if (quotaTotal <= 0) {
            val action =
                when (state.operation) {
                    FlashMode.FLASH -> "刷入"
                    FlashMode.RESTORE -> "还原"
                }
            setFailure(
                safeText =
                    "当前授权密钥没有可用的${action}次数",
                clearSession = false,
            )
            return
        }
        // An unsatisfied risk gate returns without an error message, unlike a missing quota.
        if (!riskGate.isGateSatisfied()) {
            return
        }
        // Ignores repeat taps while a flash is still running.
        if (flashJob?.isActive == true) {
            return
        }
        val request =
            FlashRequest(
                operation = state.operation,
                firmware = firmware,
                acknowledged = riskGate.checkedMask,
                riskElapsed = riskGate.foregroundReadMillis,
            )
        // The UI switches to FLASHING before the job starts: progress starts in the preparing
        // phase with the firmware's size, and the log's next stage is the download (licence
        // authorisation was logged when the session opened).
        stateFlow.update { current ->
            current.copy(
                route = FlashPhase.FLASHING,
                flashProgress =
                    FlashProgress(firmware.size, 0),
                flashLog =
                    current.flashLog.startTask(
                        stage = ProgressStage.FIRMWARE_DOWNLOAD,
                        elapsedMs = elapsedSinceVerified(),
                    ),
                failureMessage = null,
            )
        }
        flashJob =
            viewModelScope.launch {
                // The flash job (StateMachineCoroutine case 1): the guarded run, then SUCCESS or FAILURE.
                runFlashJob(this, request)
                // Runs only when flash returns without throwing.
                clearSensitiveData()
            }
    }

    /** A flash step reached: the progress shows it, and the log closes the previous stage and opens its own. */
    fun onFlashProgress(update: FlashProgress) {
        val elapsed = elapsedSinceVerified()
        stateFlow.update {
            val stage = FLASH_LOG_STAGES[update.phase]
            val before = FLASH_LOG_STAGES[it.flashProgress.phase]
            var log = it.flashLog
            if (stage != null && stage != before) {
                if (before != null) log = log.completeTask(before, elapsed)
                log = log.startTask(stage, elapsed)
            }
            it.copy(flashProgress = FlashProgress.copy(it.flashProgress, update.phase, update.fraction, elapsed, null, 0), flashLog = log)
        }
    }

    /**
     * The environment check, then the device's own. Reasons found show BLOCKED with them; a pass
     * allows actions, arms the background lock and shows the licence screen. (The check used to
     * set SECURITY_CHECK over BLOCKED, never leave SECURITY_CHECK on success, and never clear
     * securityDisabled, so the background lock and the re-check on return never ran.)
     */
    @JvmName("runSecurityCheck")
    suspend fun securityCheck() {
        val reasons = host.findBlockReasons()
        if (reasons.isNotEmpty()) {
            stateFlow.value = buildBlockedState(reasons)
            return
        }
        stateFlow.update { it.copy(route = FlashPhase.SECURITY_CHECK, blockReasons = emptyList()) }
        device.runSecurityCheck()
        paused = false
        securityDisabled = false
        stateFlow.update { it.copy(route = FlashPhase.LICENSE) }
    }

    /** "重新检查" on the BLOCKED screen. */
    fun runSecurityCheck() = startSecurityCheck()

    /** Typed licence text, kept normalised; ignored while the code is being verified (ResumableStep case 7). */
    fun updateLicense(input: String) {
        bound("updateLicense", "(Ljava/lang/String;)V", 7).invoke(input)
    }

    /** The bound action whose body R8 left in ResumableStep (cases 4 to 8). */
    private fun bound(name: String, descriptor: String, id: Int) =
        ResumableStep(1, this, FlashViewModel::class.java, name, name + descriptor, 0, id)

    /** "验证密钥": the server checks the licence code and opens the session; then the home screen. */
    fun submitLicense() {
        val state = stateFlow.value
        if (!canRun() || state.route != FlashPhase.LICENSE || state.isAuthorizing || !CrockfordBase32.isValid(state.licenseCode)) {
            return
        }
        stateFlow.update { it.copy(isAuthorizing = true, licenseError = null) }
        val secret = state.licenseCode.toCharArray()
        loadJob = viewModelScope.launch {
            try {
                device.writePayload(secret)
                val (quota, boundSn) = synchronized(device.lock) { device.quota to device.boundVehicle }
                stateFlow.update {
                    it.copy(route = FlashPhase.HOME, isAuthorizing = false, licenseCode = "", quota = quota, boundSn = boundSn)
                }
            } catch (error: CancellationException) {
                stateFlow.update { it.copy(isAuthorizing = false) }
                throw error
            } catch (error: Throwable) {
                stateFlow.update { it.copy(isAuthorizing = false, licenseError = describeError(error)) }
            } finally {
                secret.fill('\u0000')
            }
        }
    }

    /** "开始扫描 / 重新扫描" on the SCAN screen. */
    fun scan() {
        if (!canRun() || stateFlow.value.route != FlashPhase.SCAN || scanJob?.isActive == true) return
        stateFlow.update { it.copy(isScanning = true, devices = emptyList(), failureMessage = null) }
        scanJob = viewModelScope.launch { scanTask(1) }
    }

    internal fun shouldApplyScanResult() = canRun() && stateFlow.value.route == FlashPhase.SCAN

    /**
     * The network environment changed (networkMonitor). The BLOCKED screen says a VPN that appears
     * while flashing stops further service once the running write has ended safely: then the
     * reasons wait in pendingSecurityBlockReasons; at any other time they block at once.
     */
    internal fun onNetworkChanged(threats: List<SecurityThreat>) {
        if (stateFlow.value.route == FlashPhase.FLASHING) {
            stateFlow.update { it.copy(pendingSecurityBlockReasons = threats) }
        } else if (threats.isNotEmpty() && stateFlow.value.route != FlashPhase.BLOCKED) {
            stateFlow.value = buildBlockedState(threats)
        }
    }

    /** A vehicle was picked: connect and wait for its P key (ResumableStep case 8; the result is SuspendTask kind 1). */
    fun selectDevice(vehicle: DeviceInfo) {
        bound("selectDevice", "(Lunnamed/DeviceInfo;)V", 8).invoke(vehicle)
    }

    /** "确认永久绑定": the server binds the vehicle to this licence, then its catalog loads. */
    fun confirmBinding() {
        if (!canRun() || stateFlow.value.route != FlashPhase.BINDING || sessionJob?.isActive == true) return
        sessionJob = viewModelScope.launch {
            try {
                val serial = device.bindVehicle()
                stateFlow.update { it.copy(boundSn = serial) }
                loadCatalog(stateFlow.value.operation)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                setFailure(safeText = describeError(error), clearSession = true)
            }
        }
    }

    /** "取消": the vehicle is let go and the home screen shows again. */
    fun cancelBinding() {
        if (!canRun() || stateFlow.value.route != FlashPhase.BINDING) return
        stopSession(releaseVehicle = true)
        stateFlow.update {
            it.copy(route = FlashPhase.HOME, selectedDevice = null, connectionAttemptState = LoadStatus.IDLE)
        }
    }

    /** A firmware of the catalog was picked: with a fresh gate, loadRiskNotice runs (ResumableStep case 4). */
    fun selectFirmware(item: FirmwareItem) {
        bound("selectFirmware", "(Lunnamed/FirmwareItem;)V", 4).invoke(item)
    }

    /** The risk notice of the picked firmware (FlashCoroutine kind 8); then the notice screen. */
    suspend fun loadRiskNotice(item: FirmwareItem) {
        try {
            val notice = device.fetchRiskNotice(item)
            if (!canRun()) return
            riskNotice = notice
            // The server's minimum wait runs from when the notice is shown. (cooldownStart was
            // never set, so the gate's wait could never be satisfied.)
            cooldownStart = SystemClock.elapsedRealtime()
            stateFlow.update { it.copy(route = FlashPhase.RISK_NOTICE) }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            setFailure(safeText = describeError(error), clearSession = false)
        }
    }

    /** Ticks one of the six risk items on or off (ResumableStep case 5). */
    fun toggleRiskItem(index: Int) {
        bound("toggleRiskItem", "(I)V", 5).invoke(index)
    }

    /**
     * Foreground reading time of the notice, added while it is shown (ResumableStep case 6). The
     * server wait counts as satisfied once minimumWaitMs passed since the notice showed and
     * minimumReadMs were read.
     */
    fun addRiskForegroundTime(readMillis: Long) {
        bound("addRiskForegroundTime", "(J)V", 6).invoke(readMillis)
    }

    fun backToCatalog() = reloadCatalog()

    fun beginRestore() = restoreSession()

    /** After a failure: connect again to the vehicle picked last, or scan anew. */
    fun retryBluetoothConnection() {
        val vehicle = stateFlow.value.selectedDevice
        if (vehicle != null) selectDevice(vehicle) else scanDevice(stateFlow.value.operation)
    }

    /** Bound for the demo build only; demo mode is off here (AppUiState's demoMode is false). */
    fun simulateFailure() {}

    companion object {
        @JvmField
        val CRITICAL_STEPS: Set<FlashStep> = setOf(FlashStep.WRITING, FlashStep.CRC, FlashStep.RESETTING)

        // Looks at most 8 levels down the cause chain for a service error code.
        private fun findErrorCode(error: Throwable): String? {
            var cause: Throwable? = error
            for (depth in 0 until 8) {
                if (cause is ServiceError) {
                    return cause.code
                }
                cause = cause?.cause
            }
            return null
        }

        /** The flash log's stage for each flash step (preparing and the reservation have none of their own). */
        val FLASH_LOG_STAGES = mapOf(
            FlashStep.DOWNLOADING to ProgressStage.FIRMWARE_DOWNLOAD,
            FlashStep.VERIFYING to ProgressStage.INTEGRITY_VERIFICATION,
            FlashStep.WRITING to ProgressStage.IAP_BEGIN,
            FlashStep.CRC to ProgressStage.CRC_VERIFICATION,
            FlashStep.RESETTING to ProgressStage.DEVICE_RESTART,
        )

        @JvmStatic
        fun describeError(error: Throwable): String {
            // Auth failures use their own table. The key store checks below are skipped, and codes
            // missing from this table get the generic message.
            if (error is AuthException) {
                return when (findErrorCode(error)) {
                    "SERVICE_UNAVAILABLE", "REQUEST_INTERRUPTED" -> "服务暂时不可用，请稍后重试"
                    "SECURE_TRANSPORT_REJECTED" -> "安全连接失败，请检查网络后重试"
                    "INVALID_SERVER_RESPONSE", "INVALID_PROTECTED_ERROR", "BLE_PROFILE_INVALID" -> "蓝牙资源校验失败，请联系服务方"
                    "BLE_PROFILE_UNAVAILABLE" -> "蓝牙资源暂未开放，请稍后重试"
                    "ACCESS_SESSION_INVALID" -> "授权会话已过期，请重新验证密钥"
                    else -> "蓝牙资源获取失败，请稍后重试"
                }
            }
            var cause: Throwable? = error
            // A key store or provider exception within 8 levels of the cause chain takes priority
            // over any service error code.
            for (depth in 0 until 8) {
                if (cause is ProviderException || cause is InvalidAlgorithmParameterException ||
                    cause is KeyStoreException
                ) {
                    return "设备安全密钥初始化失败，请更新系统或更换设备后重试"
                }
                cause = cause?.cause
            }
            // The generic security message covers a missing code or any code not listed.
            return when (findErrorCode(error)) {
                "SERVICE_UNAVAILABLE", "REQUEST_INTERRUPTED" -> "服务暂时不可用，请稍后重试"
                "SECURE_TRANSPORT_REJECTED" -> "安全连接失败，请检查网络后重试"
                "INSTALLATION_MISMATCH", "DEVICE_CERTIFICATE_INVALID" -> "设备安全凭据无效，请重新安装应用"
                "ACCESS_CODE_INVALID" -> "授权密钥无效，请核对后重试"
                "RATE_LIMITED" -> "验证过于频繁，请稍后重试"
                "ACCESS_KEY_EXPIRED" -> "授权密钥已过期"
                "QUOTA_UNAVAILABLE" -> "授权密钥没有可用的刷入或还原次数"
                "ACCESS_KEY_INACTIVE" -> "授权密钥已停用"
                else -> "设备安全校验未通过，请稍后重试"
            }
        }
    }
}
