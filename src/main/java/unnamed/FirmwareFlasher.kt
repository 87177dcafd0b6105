package unnamed

import android.content.Context
import com.fendevex.androidfirmwareflash.service.FlashForegroundService
import java.time.Clock
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The device the view model drives: the session state the security, licence and vehicle steps
 * share, under [lock]. Its fullest copy, ExecutionManager.kt, waits in pending/ on the server
 * client; until they are joined no protected API is ever installed here, so every step that needs
 * the firmware service or an authenticated vehicle fails as ExecutionManager does without them.
 */
open class FirmwareFlasher(activity: Context) {
    @JvmField val appContext: Context = activity.applicationContext
    @JvmField val lock = Any()
    @JvmField val clock: Clock = Clock.systemUTC()
    @JvmField var sessionId = 0L
    @JvmField var quota = QuotaInfo(0, 0)
    @JvmField var boundVehicle: String? = null
    @JvmField var stopRequested = false
    /** The firmware transfer under way, if any (a stop cancels it). */
    @JvmField @Volatile var firmwareTransfer: CallSession? = null

    /** Starts a new generation: anything begun before is discarded; quota and binding are dropped, a running job is asked to stop. */
    fun reset() {
        synchronized(lock) {
            sessionId = if (sessionId == Long.MAX_VALUE) 1L else sessionId + 1
            quota = QuotaInfo(0, 0)
            boundVehicle = null
            stopRequested = true
        }
    }

    /** The bound vehicle and the access session remain. */
    fun releaseVehicle() {}

    /** Drops the session secrets (after a flash, or when the app goes to the background). */
    fun clearSensitiveSession() = reset()

    /**
     * The device may be used: the network shows no VPN or proxy (the check KeyParserKt's
     * checkNetworkSecurity makes) and the key store holding the installation identity opens.
     */
    suspend fun runSecurityCheck() = withContext(Dispatchers.IO) {
        check(networkThreats(appContext).isEmpty()) { "Network security environment is blocked" }
        InstallationIdentity(appContext).getIdentityState(Instant.now(clock))
        Unit
    }

    /** Opens the access session with the licence code (the licence check, on the server). */
    suspend fun writePayload(password: CharArray): Any? = throw IllegalStateException("Secure transport is unavailable")

    suspend fun scan(): List<DeviceInfo> = throw IllegalStateException("BLE profile is unavailable")

    suspend fun connect(device: DeviceInfo): String = throw IllegalStateException("BLE profile is unavailable")

    suspend fun bindVehicle(): String = throw IllegalStateException("Vehicle is not authenticated")

    suspend fun fetchCatalog(operation: FlashMode): List<FirmwareItem> = throw IllegalStateException("Vehicle is not authenticated")

    suspend fun fetchRiskNotice(firmware: FirmwareItem): RiskNoticeInfo = throw IllegalStateException("Vehicle is not authenticated")

    /** The execution guard: the flash service holds the foreground and a wake lock while the attempt runs. */
    suspend fun flash(request: FlashRequest, progress: ProgressReporter = ProgressReporter {}): Any {
        FlashForegroundService.startActiveFlash(appContext)
        try {
            return flashFirmware(request, progress)
        } finally {
            FlashForegroundService.stopActiveFlash(appContext)
        }
    }

    open suspend fun flashFirmware(request: FlashRequest, progress: ProgressReporter): Any = throw IllegalStateException("Protected API is unavailable")
}
