package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.update

/** The names the P-key result handler (SuspendTask kind 1) gives the vehicle, the link's steps and the outcome. */
typealias AuthRequest = DeviceInfo
typealias FailureStage = ConnectionState

/** How connecting and authenticating a vehicle ended: its SN, or the message the user sees. */
sealed class AuthResult
class AuthSuccess(@JvmField val vehicleId: String) : AuthResult()
class AuthFailure(@JvmField val message: String) : AuthResult()

/**
 * Hears the link's steps for one connection attempt: the last one is kept in ref (the step a
 * failure broke off at), and while that attempt still waits, the screen is told when the vehicle
 * waits for its P key.
 */
internal class AuthCallback(
    private val ref: ResultRef,
    private val controller: CarKeyController,
    private val attemptId: Long,
) : (ConnectionState) -> Unit {
    override fun invoke(step: ConnectionState) {
        ref.element = step
        if (controller.requestSlot.pendingId != attemptId) return
        controller.state.update {
            if (it.connectionAttemptId != attemptId || it.route != FlashPhase.P_KEY) it
            else it.copy(awaitingPhysicalPKey = step == ConnectionState.WAITING_FOR_P_KEY)
        }
    }
}

/** The step a failure broke off at, as the result handler reads it. */
val ResultRef.value: Any? get() = element

/** The P-key result's messages by the step a failure broke off at (SuspendTask kind 1): link steps 6-10, PRE_COMM 12-13, P key 14, AUTH 17. */
object WhenMappings {
    @JvmField
    val linkModeCases = IntArray(ConnectionState.entries.size).also {
        it[ConnectionState.CONNECTING.ordinal] = 6
        it[ConnectionState.NEGOTIATING_MTU.ordinal] = 7
        it[ConnectionState.DISCOVERING_SERVICES.ordinal] = 8
        it[ConnectionState.ENABLING_NOTIFICATIONS.ordinal] = 9
        it[ConnectionState.READING_DEVICE_NAME.ordinal] = 10
        it[ConnectionState.PRE_COMM.ordinal] = 12
        it[ConnectionState.RECEIVED_VEHICLE_DATA.ordinal] = 13
        it[ConnectionState.WAITING_FOR_P_KEY.ordinal] = 14
        it[ConnectionState.AUTHENTICATING.ordinal] = 17
    }
}

/** The link the result handler authenticates through: the flasher. */
internal val CarKeyController.bleClient get() = device

/** Connects and authenticates the vehicle, callback hearing each step; resumes completion with the outcome. */
internal fun FirmwareFlasher.authenticate(request: AuthRequest, callback: AuthCallback, completion: Continuation): Any? =
    (suspend { AuthSuccess(connect(request, callback).serialNumber) }).startCoroutineUninterceptedOrReturn(completion)

/** Lets the vehicle go (a vehicle other than the bound one authenticated). */
fun FirmwareFlasher.disconnect() = releaseVehicle()

/** After the P key, a bound licence goes on to its vehicle's catalog in the chosen mode. */
internal fun CarKeyController.proceed(mode: FlashMode, completion: Continuation): Any? =
    (suspend { loadCatalog(mode) }).startCoroutineUninterceptedOrReturn(completion)
