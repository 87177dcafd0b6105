package unnamed

/** The decrypted firmware and the IAP CRC the vehicle is told (the manifest's iapCrc). */
class FirmwareImage(@JvmField val tracker: ProgressTracker, @JvmField val crc: Int)

typealias IapImage = FirmwareImage
typealias FlashPayload = FirmwareImage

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
class IapProtocolException(message: String) : IllegalStateException(message)
class IapTimeoutException(message: String) : IllegalStateException(message)
class IapStatusException(@JvmField val phase: WriteState, @JvmField val status: Int) :
    IllegalStateException("DIS IAP $phase refused: status $status")

/** Wipes the array. */
fun ByteArray.clear() = fill(0)
