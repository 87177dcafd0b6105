/*
 * Drives one BLE link through connect, MTU negotiation, service discovery, notification
 * subscription and an optional device-name read, then sends chunked writes. Every GATT step goes
 * through performGattOperation, which registers a single PendingOperation under lock and suspends
 * on its deferred until something completes it or the timeout fires. The mutex keeps connect and
 * write from overlapping, and lock guards the session, the pending slot and the closed flag.
 * disconnect runs once: it fails the waiting operation, wipes and closes the responses channel,
 * closes the session and publishes Idle or FailedResult.
 */
package unnamed

import android.bluetooth.BluetoothGattCharacteristic
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout

/**
 * BLE connection state machine.
 *
 * It also runs all GATT operations through a strict serial queue: only one operation may be pending at a time.
 */
class BleConnection(
    @JvmField val context: ProfileCache,
    @JvmField val stateListener: (ConnectionState) -> Unit,
) : AutoCloseable {
    /**
     * A fixed 5000 ms, passed only to ProfileValidator.validate in connect.
     */
    private val timeoutProvider: () -> Long = {
        5_000L
    }

    /**
     * Suspends rather than blocks, so a write waits for an ongoing connect sequence and two writes
     * never interleave their chunks.
     */
    private val mutex = Mutex()

    /**
     * The one in-flight GATT operation. It is set and cleared only while holding lock.
     */
    @JvmField var pendingOp: PendingOperation? = null

    @Volatile
    private var deviceName: String? = null

    @JvmField val lock = Any()

    /**
     * Raised by the first connect and never lowered, so any later connect on this instance throws
     * BleException(1), even after a failure.
     */
    private val connecting = AtomicBoolean(false)

    @JvmField val opened = AtomicBoolean(false)

    @JvmField var gattSession: GattConnection? = null

    private var characteristic: CharacteristicHandle? = null

    private var connectRequest: ConnectRequest? = null

    /**
     * Once true it stays true. performGattOperation and getGattSession then throw BleException(2),
     * so the instance cannot be reconnected.
     */
    @JvmField var closed = false

    // Read by GattOperationContinuation case 15 before it attaches a session; raised with closed.
    @JvmField @Volatile var stopRequested = false

    private val stateFlow = MutableStateFlow<BleDeviceState>(BleDeviceState.Idle)

    /**
     * Holds up to 64 frames. A frame that is dropped without being delivered is zero-filled.
     */
    @JvmField val responses = Channel<ByteArray>(64, onUndeliveredElement = { it.fill(0) })

    /**
     * 20 is the payload for the minimum 23-byte MTU. Connect replaces it, and disconnect restores
     * it.
     */
    private var payloadSize = 20

    val stateView: StateFlow<BleDeviceState> = stateFlow.asStateFlow()

    /**
     * The identity check means cleanup from an older operation cannot erase a newer operation's
     * slot.
     */
    fun clearPendingOp(deferred: CompletableDeferred<GattResult>) {
        synchronized(lock) {
            if (pendingOp?.holder === deferred) {
                pendingOp = null
            }
        }
    }

    /**
     * Passes notify=false, so the state ends as Idle rather than FailedResult. It does nothing if
     * the connection was already shut down.
     */
    override fun close() = disconnect("closed", BleException(2), false)

    suspend fun connect(
        advertisement: BleAdvertisement,
        request: ConnectRequest,
    ): Unit {
        if (!connecting.compareAndSet(false, true)) {
            throw BleException(1)
        }
        try {
            // On failure, disconnect marks the instance closed before a new BleException wraps the
            // validation error.
            ProfileValidator.validate(request, timeoutProvider())
        } catch (e: IllegalArgumentException) {
            disconnect("invalid_profile", BleException("BLE profile is invalid", e), true)
            throw BleException("BLE profile is invalid", e)
        }
        mutex.withLock {
            try {
                deviceName = advertisement.name
                connectRequest = request
                stateFlow.value = BleDeviceState.Connecting
                stateListener(ConnectionState.CONNECTING)
                val connected =
                    performGattOperation(
                        GattOperationType.CONNECT,
                        request.timeouts.connectMs,
                    ) {
                        val session = GattConnection(context, this@BleConnection)
                        // The session is published before its connect starts, so getGattSession in
                        // later steps and a concurrent disconnect can reach it.
                        synchronized(lock) { gattSession = session }
                        session.connect(advertisement)
                    } as ConnectedState
                if (!connected.success) {
                    throw BleException("connect", 6)
                }
                stateFlow.value = BleDeviceState.Negotiating
                stateListener(ConnectionState.NEGOTIATING_MTU)
                val mtu =
                    performGattOperation(
                        GattOperationType.MTU,
                        request.timeouts.negotiationMs,
                    ) {
                        getGattSession().requestMtu(request.mtu)
                    } as MtuResult
                // An MTU below 23 (the BLE minimum) counts as failure. For example, an MTU of 247
                // gives 244-byte write chunks.
                if (!mtu.success || mtu.mtu < 23) {
                    throw BleException("mtu", 6)
                }
                // Usable payload per write: MTU minus the 3-byte ATT header
                payloadSize = mtu.mtu - 3
                stateFlow.value = BleDeviceState.Discovering
                stateListener(ConnectionState.DISCOVERING_SERVICES)
                val services =
                    performGattOperation(
                        GattOperationType.SERVICES,
                        request.timeouts.negotiationMs,
                    ) { getGattSession().discoverServices() } as ServicesDiscovered
                if (!services.success) {
                    throw BleException("service_discovery", 6)
                }
                val handle =
                    getGattSession().find(request.candidates)
                        ?: throw BleException(10)
                characteristic = handle
                stateFlow.value = BleDeviceState.EnablingNotifications
                stateListener(ConnectionState.ENABLING_NOTIFICATIONS)
                val notifications =
                    performGattOperation(
                        GattOperationType.NOTIFICATIONS,
                        request.timeouts.notificationMs,
                    ) { getGattSession().subscribe(handle) } as NotificationsResult
                if (!notifications.success) {
                    throw BleException("notifications", 6)
                }
                // Returns null on any failure other than cancellation, so a missing name never
                // aborts the connection.
                val name = readDeviceName(request)
                synchronized(lock) {
                    // Checked under lock so that a disconnect racing this sequence is not
                    // overwritten by Ready. The throw lands in the catch below, where disconnect
                    // returns early because closed is already set.
                    if (closed) {
                        throw BleException(2)
                    }
                    if (name != null) {
                        deviceName = name
                    }
                    stateFlow.value = BleDeviceState.Ready
                }
            } catch (e: CancellationException) {
                disconnect("cancelled", e, true)
                throw e
            } catch (e: Throwable) {
                disconnect("connect_failed", e, true)
                throw e
            }
        }
    }

    /**
     * Routes one GATT event: the body R8 moved to ResumableStep case 11 (GattOperationContinuation
     * case 15 binds it by this name).
     */
    fun onGattEvent(event: BleEvent) {
        ResumableStep(1, this, BleConnection::class.java, "onGattEvent", "onGattEvent(Lunnamed/BleEvent;)V", 0, 11).invoke(event)
    }

    // The vehicle's SN: advertised, then the GATT Device Name when it is a valid one.
    val serialNumber: String?
        get() = deviceName

    /** Queues a vehicle frame for the reader; false when the 64-slot queue is full or closed. */
    fun offerResponse(frame: ByteArray): Boolean = responses.trySend(frame).isSuccess

    /**
     * The same channel object as responses.
     */
    val responses2: Channel<ByteArray>
        get() = responses

    /**
     * Starts a single GATT operation and waits for its result, clearing the pending slot on failure or timeout.
     */
    suspend fun performGattOperation(
        type: GattOperationType,
        timeoutMs: Long,
        start: () -> Boolean,
    ): GattResult {
        // A zero or negative timeout fails with IllegalArgumentException before any state changes.
        require(timeoutMs > 0)
        val deferred = CompletableDeferred<GattResult>()
        synchronized(lock) {
            if (closed) throw BleException(2)
            // The mutex keeps connect and write apart, and each caller waits for its operation
            // before starting the next, so a second pending operation means the sequencing broke.
            if (pendingOp != null) throw IllegalStateException("GATT operation queue invariant violated")
            pendingOp = PendingOperation(type, deferred)
        }
        val started =
            try {
                // Runs outside lock. The slot is registered first so that a completion arriving
                // right away can find its deferred.
                start()
            } catch (t: Throwable) {
                clearPendingOp(deferred)
                throw t
            }
        if (!started) {
            clearPendingOp(deferred)
            // The message is built from the lowercased type name, for example "mtu" for
            // GattOperationType.MTU.
            throw BleException(type.name.lowercase(), 7)
        }
        try {
            // withTimeout throws TimeoutCancellationException, which is a CancellationException.
            // Only that case becomes a BleException, and any other cancellation propagates as is.
            return withTimeout(timeoutMs) { deferred.await() }
        } catch (e: CancellationException) {
            clearPendingOp(deferred)
            if (e is TimeoutCancellationException) {
                throw BleException("BLE operation timed out: ${type.name.lowercase()}", null)
            }
            throw e
        }
    }

    private suspend fun readDeviceName(request: ConnectRequest): String? {
        val session = getGattSession()
        val supported =
            synchronized(session.lock) {
                val gatt = session.gatt
                if (gatt == null || session.closed) {
                    false
                } else {
                    val service = gatt.getService(GattConnection.GENERIC_ACCESS_SERVICE_UUID) ?: return@synchronized false
                    val ch =
                        service.getCharacteristic(GattConnection.DEVICE_NAME_CHARACTERISTIC_UUID)
                            ?: return@synchronized false
                    if ((ch.properties and BluetoothGattCharacteristic.PROPERTY_READ) == 0) {
                        false
                    } else {
                        session.currentCharacteristic = ch
                        true
                    }
                }
            }
        if (!supported) return null
        // A listener exception here is swallowed, because this step is optional.
        runCatching {
            stateListener(ConnectionState.READING_DEVICE_NAME)
        }
        val result =
            try {
                performGattOperation(
                    GattOperationType.DEVICE_NAME,
                    request.timeouts.notificationMs.coerceAtMost(1_500L),
                ) {
                    session.readDeviceName()
                } as DeviceNameResult
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // The device name is optional; any failure leaves it unknown.
                return null
            }
        if (!result.success) {
            return null
        }
        val raw = result.name ?: return null
        // Strip control characters, spaces and DEL from both ends.
        return raw.trim { it <= ' ' || it == '\u007F' }
            .takeIf {
                NameValidator.isValid(it)
            }
    }

    /**
     * Throws BleException(2) both after disconnect and before connect has created a session.
     */
    fun getGattSession(): GattConnection =
        synchronized(lock) {
            if (closed) {
                throw BleException(2)
            }
            gattSession ?: throw BleException(2)
        }

    fun disconnect(
        reason: String,
        cause: Throwable,
        notify: Boolean,
    ): Unit {
        val op: PendingOperation?
        val session: GattConnection?
        synchronized(lock) {
            // Only the first call does anything, so close and failure paths can all call this
            // freely.
            if (closed) return
            closed = true
            stopRequested = true
            op = pendingOp
            pendingOp = null
            session = gattSession
            gattSession = null
            characteristic = null
            connectRequest = null
            payloadSize = 20
            deviceName = null
        }
        // Completed outside lock, so the suspended performGattOperation resumes with this cause
        // without contending for the lock.
        op?.holder?.completeExceptionally(cause)
        // Wipe any buffered responses before closing the channel.
        while (true) {
            // Each buffered frame is zeroed and removed until the channel is empty.
            val pending = responses.tryReceive().getOrNull() ?: break
            pending.fill(0)
        }
        // After this, offerResponse returns false, and receivers get the cause once the buffer is
        // drained.
        responses.close(cause)
        if (session != null) {
            // Errors from closing the GATT session are ignored, so the state below is still
            // published.
            runCatching { CloserOps.closeGatt(session) }
        }
        stateFlow.value =
            if (notify) {
                BleDeviceState.FailedResult(reason)
            } else {
                BleDeviceState.Idle
            }
    }

    /**
     * Sends bytes in payloadSize chunks, one GATT write operation per chunk, in order.
     */
    suspend fun write(bytes: ByteArray): Unit {
        require(bytes.isNotEmpty()) { "BLE write must not be empty" }
        // Works on a private copy that is zeroed in finally, and leaves the caller's array
        // untouched.
        val data = bytes.copyOf(bytes.size)
        try {
            mutex.withLock {
                // This check and the two below fail outside the inner try, so they throw without
                // disconnecting.
                if (stateFlow.value != BleDeviceState.Ready) {
                    throw BleException(2)
                }
                val req = connectRequest ?: throw BleException(2)
                val ch = characteristic ?: throw BleException(10)
                try {
                    var offset = 0
                    while (offset < data.size) {
                        // For example, 50 bytes with payloadSize 20 are sent as chunks of 20, 20
                        // and 10.
                        val end = minOf(offset + payloadSize, data.size)
                        val chunk = data.copyOfRange(offset, end)
                        try {
                            val result =
                                performGattOperation(
                                    GattOperationType.WRITE,
                                    req.timeouts.writeMs,
                                ) { getGattSession().writeChunk(ch, chunk) } as WriteResult
                            if (!result.success) {
                                throw BleException("write", 6)
                            }
                        } finally {
                            // Zeroes each chunk copy whether or not its write succeeded.
                            chunk.fill(0)
                        }
                        offset = end
                    }
                } catch (e: CancellationException) {
                    disconnect("cancelled", e, true)
                    throw e
                } catch (e: Throwable) {
                    // Any failed chunk tears down the whole connection, and chunks already sent
                    // are not undone.
                    disconnect("write_failed", e, true)
                    throw e
                }
            }
        } finally {
            data.fill(0)
        }
    }
}
