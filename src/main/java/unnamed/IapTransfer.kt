package unnamed

/** The decrypted firmware and the IAP CRC the vehicle is told (the manifest's iapCrc). */
class FirmwareImage(@JvmField val tracker: ProgressTracker, @JvmField val crc: Int)

typealias IapImage = FirmwareImage
typealias FlashPayload = FirmwareImage

/** The IAP session ExecutionManager drives. */
typealias FirmwareTransfer = CallSession

/** The IAP timeouts (ms): setup (SETTLING, BEGIN), each WRITE block, CRC. */
class SessionConfig(@JvmField val first: Long, @JvmField val second: Long, @JvmField val third: Long)

/** CallSession's steps: the IAP begin record (before BEGIN) and the progress listener. */
typealias ProgressCallback = suspend () -> Unit
typealias CompletionCallback = (DisIapProgress) -> Unit

/** An IAP reply's status (0 accepted). */
class IapCandidateResponse(@JvmField val status: Int)

class AlreadyStartedException : IllegalStateException("IAP session has already started")
class FlashAlreadyStartedException : IllegalStateException("DIS IAP has already started")
class FlashCancelledException : java.util.concurrent.CancellationException("DIS IAP was cancelled")
class IapProtocolException(message: String) : IapUnexpectedResponseException(message)
class IapTimeoutException(message: String) : IllegalStateException(message)
class IapStatusException(@JvmField val phase: WriteState, @JvmField val status: Int) :
    IapDeviceErrorException("DIS IAP $phase refused: status $status")

/** The failure kinds a flash reports to the server (ExecutionManager.reportFailure's codes). */
open class IapDeviceErrorException(message: String) : IllegalStateException(message)
open class IapUnexpectedResponseException(message: String) : IllegalStateException(message)
typealias BleConnectionException = BleException
class SecurityStopException : IllegalStateException("Flash stopped by the security policy")
class JobEventEvidenceException : IllegalStateException("Job event evidence is unavailable")
class IapEvidenceUnavailableException : IllegalStateException("IAP begin evidence is unavailable")
class HeartbeatLeaseException : IllegalStateException("Job heartbeat lease is at risk")
class FirmwareMemoryException : IllegalStateException("Not enough memory for the firmware")

/** What a flash ends with: the quota after the server's outcome, and on failure what to show and whether the vehicle was written. */
class FlashSucceeded(@JvmField val quota: QuotaInfo)
class FlashFailed(@JvmField val quota: QuotaInfo, @JvmField val message: String, @JvmField val vehicleTouched: Boolean)

/** Wipes the array. */
fun ByteArray.clear() = fill(0)

/** A flash step reached (ExecutionManager's name for a FlashProgress). */
typealias ProgressUpdate = FlashProgress

/** Where a flash reports its steps: its own updates, and the IAP writer's through ValueCallback's kind-4 adapter. */
class ProgressReporter(private val listener: (FlashProgress) -> Unit) {
    private val iapAdapter = ValueCallback(4, object : Callback3 {
        override fun invoke(value: Any?): Any? = listener(value as FlashProgress)
    })

    fun onProgress(update: FlashProgress) = listener(update)

    fun onProgress(progress: DisIapProgress) {
        iapAdapter.invoke(progress)
    }
}
