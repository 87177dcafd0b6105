package unnamed

import java.time.Instant
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The names RetryStatusUpdater.kt (another copy of the flash's failure report) gives the flash job's types and calls.
typealias ApiScope = FirmwareFlasher
typealias DelayedAction = JobEventBatch
typealias AttemptRecord = JobEvent
typealias AttemptStatus = JobEventType
typealias ProgressSource = FlashJob

/** An error that carries a code for the job's FAILED event. */
open class CodedException(@JvmField val code: Int, message: String?) : Exception(message)

val JobEventBatch.attempts: List<JobEvent> get() = events
val JobEvent.attempt: Long get() = sequence
val JobEvent.status: JobEventType get() = type

/** send() run on the caller's frame (it resumes with the Boolean). */
fun JobEventBatch.execute(continuation: Continuation?): Any? = (suspend { send() }).startCoroutineUninterceptedOrReturn(continuation!!)

/** finishJobWithRetry run on the caller's frame. */
fun FirmwareFlasher.reportStatus(api: ProtectedApiClient, jobId: String, success: Boolean, sequence: Long, code: String?,
    vehicleTouched: Boolean, finishedAt: Instant, continuation: Continuation?): Any? =
    (suspend { finishJobWithRetry(api, jobId, success, sequence, code, vehicleTouched, finishedAt) }).startCoroutineUninterceptedOrReturn(continuation!!)

/** jobEvent with every argument given (mask: the Kotlin default-argument mask of the caller). */
fun FirmwareFlasher.Companion.createAttempt(api: FirmwareFlasher, sequence: Long, type: JobEventType, bytes: Long?, count: Long?, code: Int?,
    detail: String?, mask: Int): JobEvent = api.jobEvent(sequence, type, bytes, count, code, detail)

fun FirmwareFlasher.Companion.createAction(api: ProtectedApiClient, jobId: String, events: List<*>): JobEventBatch =
    eventBatch(api, jobId, events.map { it as JobEvent })
