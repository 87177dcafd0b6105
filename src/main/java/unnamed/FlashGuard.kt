package unnamed

import android.content.Context
import com.fendevex.androidfirmwareflash.service.FlashForegroundService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref.LongRef

/** The flash job's names (StateMachineCoroutine case 1) for the view model, its request and its outcome. */
typealias ExecutionRequest = FlashRequest
typealias ResultDetail = QuotaInfo

/** How a guarded flash ended; detail is the quota the server's outcome left. */
sealed class ExecutionResult(@JvmField val detail: QuotaInfo)
class ExecutionSuccess(detail: QuotaInfo) : ExecutionResult(detail)
class ExecutionFailure(detail: QuotaInfo, @JvmField val message: String, @JvmField val critical: Boolean) : ExecutionResult(detail)

/** The foreground protection could not be had (started false: no flash job was created) or was lost while the flash ran. */
class ProtectionException(@JvmField val started: Boolean, cause: Throwable?) : IllegalStateException(cause?.message, cause)

/** The execution guard: the flash service holds the foreground and a wake lock while the attempt runs, and stops after. */
class ExecutionGuard(private val context: Context) {
    suspend fun <T> run(block: suspend () -> T): T {
        try {
            FlashForegroundService.startActiveFlash(context)
        } catch (e: RuntimeException) {
            throw ProtectionException(false, e)
        }
        try {
            return block()
        } finally {
            FlashForegroundService.stopActiveFlash(context)
        }
    }
}

internal val FlashController.executionGuard get() = ExecutionGuard(device.appContext)
internal val FlashController.executionManager get() = device
internal val FlashViewModel.Companion.criticalStages get() = CRITICAL_STEPS
internal fun FlashController.now() = elapsedSinceVerified()
internal fun FlashController.issueState(issues: List<*>) = buildBlockedState(issues.filterIsInstance<SecurityThreat>())

/** The block reasons found after the flash (the environment check runs again). */
internal fun FlashController.loadIssues(completion: Continuation<Any?>): Any? =
    (suspend { findIssues() }).startCoroutineUninterceptedOrReturn(completion)

/** True when the flash screen was already left (a background lock reset the state): the result is not shown over it. */
internal fun FlashController.consumeAbort(completion: Continuation<Any?>): Any? = uiState.value.route != FlashPhase.FLASHING

fun StateFlow<AppUiState>.compareAndSet(expect: AppUiState, update: AppUiState) = (this as MutableStateFlow<AppUiState>).compareAndSet(expect, update)

val AppUiState.timeline: FlashLogState get() = flashLog
val AppUiState.detail: QuotaInfo get() = quota
val FlashProgress.stage: FlashStep get() = phase
fun FlashLogState.succeededAt(elapsedMs: Long): FlashLogState = succeed(elapsedMs)
fun FlashLogState.failedAt(elapsedMs: Long): FlashLogState = fail(elapsedMs)
val FirmwareFlasher.leaseDetail get() = cursor

/** The flash itself: the flasher runs the request, progress goes to the view model and the stage holder. */
@Suppress("UNUSED_PARAMETER")
internal class GuardedExecution(private val controller: FlashController, startTime: LongRef, private val request: ExecutionRequest,
    private val stage: ObjectRef, completion: Any?) {
    suspend fun run(): ExecutionResult {
        val result = try {
            controller.device.flashFirmware(request, ProgressReporter {
                stage.element = it.phase
                controller.onFlashProgress(it)
            })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e
        }
        val quota = synchronized(controller.device.lock) { controller.device.quota }
        return when (result) {
            is FlashSucceeded -> ExecutionSuccess(result.quota)
            // A failure once the vehicle was being written leaves it needing an emergency restore.
            is FlashFailed -> ExecutionFailure(result.quota, result.message, stage.element in FlashViewModel.CRITICAL_STEPS)
            else -> ExecutionFailure(quota, FlashViewModel.describeError(result as Throwable), stage.element in FlashViewModel.CRITICAL_STEPS)
        }
    }
}

/** Runs the execution inside the guard; onLeaseLoss is the flasher's handler for a lost job lease. */
@Suppress("UNUSED_PARAMETER")
internal class GuardScope(private val guard: ExecutionGuard, private val execution: GuardedExecution, private val onLeaseLoss: Function0<*>, completion: Any?) :
    (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (suspend { guard.run { execution.run() } }).startCoroutineUninterceptedOrReturn(completion)
}

/** Clears the session secrets after the protection was lost (run NonCancellable). */
@Suppress("UNUSED_PARAMETER")
internal class ControllerCleanup(private val controller: FlashController, completion: Any?, kind: Int) : (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (suspend { controller.clearSensitiveData() }).startCoroutineUninterceptedOrReturn(completion)
}

// StateMachineCoroutine case 5: an execution started for the first ready entry of a job chain.
interface JobChain {
    val entries: List<LongEntry>

    fun awaitReady(completion: Continuation<Any?>): Any?
}
class LongEntry(@JvmField val value: Long)
class TaskHandle(@JvmField val name: String)
class ExecutionTicket(@JvmField val sequence: Long)
val FlashSession.target get() = session

/** Case 5's start of an execution: no flash path builds case 5, so nothing is started here. */
@Suppress("UNUSED_PARAMETER")
fun FirmwareFlasher.startExecution(target: VehicleSession, taskName: String, foreground: Boolean, sequence: Long, evidence: Any?, report: Boolean,
    startedAt: java.time.Instant, completion: Continuation<Any?>): Any? = throw UnsupportedOperationException("No flash path starts an execution from a job chain")

/** Runs the flash job (StateMachineCoroutine case 1) for request in scope until its result is shown. */
internal suspend fun FlashController.runFlashJob(scope: CoroutineScope, request: ExecutionRequest) {
    suspendCoroutineUninterceptedOrReturn<Any?> { StateMachineCoroutine(this, request, null, 1).invoke(scope, it) }
}
