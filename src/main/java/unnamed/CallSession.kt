/*
 * Runs one firmware flash over a connection and lets close() stop it from another thread.
 * runSession checks the handshake, builds a FirmwareFlasher2 from its cipher, the config values
 * and the callbacks, stores it in activeCall and calls flash. close() sets closed, cancels any
 * stored flasher, and closes the connection at once only when no run is in flight; otherwise the
 * run's finally block closes it.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

class CallSession(
    val connection: VehicleSession,
    val config: SessionConfig,
    startStep: ProgressCallback,
    progressListener: CompletionCallback
) : AutoCloseable {

    val started = AtomicBoolean(false)
    @Volatile var inFlight = false

    val startStep: ProgressCallback
    val progressListener: CompletionCallback
    val defaultSink: ProgressCallback

    @JvmField @Volatile var activeCall: FirmwareFlasher2? = null
    @JvmField @Volatile var closed = false

    init {
        defaultSink = {}
        this.startStep = startStep
        this.progressListener = progressListener
    }

    suspend fun runSession(payload: FlashPayload) {
        // Only the first caller passes, and any later call throws AlreadyStartedException, even
        // after that run has ended.
        val isFirst = started.compareAndSet(false, true)
        if (!isFirst) throw AlreadyStartedException()

        // This is set before the try, so close() leaves closing the connection to the finally
        // block.
        inFlight = true
        try {
            val handshake = connection.handshake
            handshake.checkNotClosed()
            // A missing PRE_COMM result or unaccepted auth throws, and the finally block still
            // closes the connection.
            if (handshake.preCommResult == null) throw IllegalStateException("PRE_COMM has not completed")
            if (!handshake.authSet) throw IllegalStateException("AUTH has not been accepted")

            val cipher = handshake.cipher
            val keySpec = WrapKeySpec(connection.link)

            val flasher = FirmwareFlasher2(cipher, keySpec, config.first, config.second, config.third, progressListener, startStep, defaultSink)

            // store atomically
            activeCall = flasher

            // apply any previously requested close
            if (closed) {
                // The run stores activeCall before reading closed, and close() sets closed before
                // reading activeCall, so a racing close is caught by one side or the other.
                flasher.cancelled = true
            }

            flasher.flash(payload)
        }
            finally {
                inFlight = false
                // one-shot: exactly one close per completed session, success OR failure
                connection.close(true)
            }
        }

    /** ExecutionManager's names (FirmwareTransfer): a stop asked for, the running writer, the transfer. */
    var stopRequested: Boolean
        get() = closed
        set(value) { closed = value }
    val activeSession: FirmwareFlasher2? get() = activeCall

    suspend fun write(payload: FlashPayload) = runSession(payload)

    override fun close() {
        closed = true
        val call = activeCall
        call?.cancelled = true

        // if no session is mid-flight, close now;
        // a mid-flight session closes in the finally block above
        if (!inFlight) {
            connection.close(true)
        }
    }
}
