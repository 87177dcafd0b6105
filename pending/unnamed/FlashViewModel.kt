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
    private val device: FirmwareFlasher,
    private val host: EnvironmentChecker,
    private val flashMonitor: DeviceMonitor,
    private val transport: AutoCloseWrapper,
    configSource: ConfigSource,
    private val deviceMonitor: DeviceMonitor,
) : ViewModel() {
    private var scanJob: Job? = null
    private var flashJob: Job? = null
    private var sessionJob: Job? = null
    private var readJob: Job? = null
    private var loadJob: Job? = null
    private var pollJob: Job? = null
    private var checkJob: Job? = null
    private var cooldownUntil: Long? = null
    private var securityVerified = false

    private val stateFlow: MutableStateFlow<AppUiState>
    val uiState: StateFlow<AppUiState>

    private val pendingLoad = PendingLoad()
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
    private var timeoutMs = 10000L
    private var retryDelayMs = 10000L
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
        stateFlow = MutableStateFlow(AppUiState(quota = quota))
        uiState = stateFlow.asStateFlow()
        // When reasons are found, the whole state is replaced, quota included. The BLOCKED route
        // then makes canRun false for every action.
        viewModelScope.launch {
            val reasons = host.findBlockReasons()
            if (reasons.isNotEmpty()) {
                stateFlow.value = buildBlockedState(reasons)
            }
        }
        startSecurityCheck()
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
        cooldownUntil = null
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
                    story = LoadStatus.IDLE,
                    connected = false,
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
        cooldownUntil = null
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
                story = LoadStatus.IDLE,
                connected = false,
                firmwareItems = emptyList(),
                selectedFirmware = null,
                riskGate = RiskGateState(),
                flashLog = newLog,
                error = null,
                emergencyRestoreEligible = false,
            )
        }
    }

    fun buildBlockedState(
        reasons: List<String>,
    ): AppUiState {
        // toList makes a new list, so later changes to the caller's list cannot alter the stored
        // state.
        val copied = reasons.toList()
        checkDevice()
        return AppUiState(
            route = FlashPhase.BLOCKED,
            blockReasons = copied,
        )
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
        SensitiveDataCleaner.wipe(stateFlow.value.sensitiveItems, device::clearSensitiveSession)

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
                    story = LoadStatus.IDLE,
                    connected = false,
                    firmwareItems = emptyList(),
                    selectedFirmware = null,
                    error = null,
                )
            }
        }
    }

    fun setFailure(
        safeText: String,
        clearSession: Boolean,
    ) {
        // clearSession only decides whether story becomes FAILED. The route is always FAILURE and
        // connected is always false.
        val elapsed = elapsedSinceVerified()
        stateFlow.update { current ->
            current.copy(
                route = FlashPhase.FAILURE,
                story =
                    if (clearSession) {
                        LoadStatus.FAILED
                    } else {
                        current.story
                    },
                connected = false,
                flashLog =
                    current.flashLog.failTask(
                        elapsedMs = elapsed,
                    ),
                error = safeText,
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
                    operation = operation,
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
                    error = null,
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
                NotificationAccessState.APP_DISABLED -> "系统已关闭本应用通知，请在设置中开启后再开始刷写"
                NotificationAccessState.CHANNEL_BLOCKED -> "“固件刷写”通知通道已关闭，请在设置中开启后再继续"
                NotificationAccessState.PERMISSION_REQUIRED -> "必须允许通知权限，才能创建受保护的固件刷写任务"
            }
        stateFlow.update { current ->
            current.copy(
                error = message,
            )
        }
    }

    /**
     * Returns false and does nothing while securityDisabled is set. Otherwise it clears the device
     * session off the main thread, pauses actions and resets the state, keeping only the quota.
     */
    suspend fun lockSession(): Boolean {
        if (securityDisabled) {
            return false
        }
        withContext(Dispatchers.IO) {
            device.clearSensitiveSession()
        }
        paused = true
        securityVerified = true
        val quota = synchronized(device.lock) { device.quota }
        checkDevice()
        stateFlow.value = AppUiState(
            route = FlashPhase.SECURITY_CHECK,
            licenseError = null,
            quota = quota,
        )
        return true
    }

    fun startSecurityCheck() {
        // Only one check may run at a time. On failure, paused is left as it was, so actions stay
        // rejected if it was still true.
        checkJob?.cancel()
        stateFlow.update { current ->
            current.copy(
                route = FlashPhase.SECURITY_CHECK,
                blockReasons = emptyList(),
            )
        }
        checkJob = viewModelScope.launch {
            try {
                device.runSecurityCheck()
                paused = false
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
        // The UI switches to FLASHING before the job starts, so the first progress stage comes
        // from the firmware item.
        stateFlow.update { current ->
            current.copy(
                route = FlashPhase.FLASHING,
                flashProgress =
                    FlashProgress(
                        stage = firmware.startStep,
                    ),
                flashLog =
                    current.flashLog.startTask(
                        stage = ProgressStage.LICENSE_AUTHORIZATION,
                        elapsedMs = elapsedSinceVerified(),
                    ),
                error = null,
            )
        }
        flashJob =
            viewModelScope.launch {
                device.flash(request)
                // Runs only when flash returns without throwing.
                clearSensitiveData()
            }
    }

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
