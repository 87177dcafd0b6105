/*
 * Runs a vehicle firmware flash over BLE against a protected server API, from opening an access
 * session through scanning, connecting, binding, picking firmware and writing it. FirmwareFlasher
 * keeps every piece of shared state in fields guarded by one lock, and sessionId acts as a
 * generation counter. Each suspending step snapshots the generation and the objects it needs under
 * the lock, then does its network or BLE work outside the lock. It then commits its result only if
 * the generation and the relevant session object are unchanged; otherwise it closes what it made
 * and throws. The expected order is writePayload, scanDevices, connect, bindVehicle, fetchCatalog,
 * fetchRiskNotice, then flashFirmware, whose job events carry sequence numbers 1 through 9. reset
 * bumps the generation and tears everything down, which turns every in-flight step stale.
 */
package unnamed

import android.content.Context
import com.fendevex.androidfirmwareflash.MainActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.withContext
import java.time.Clock
import java.time.Instant
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Owns the access session, API clients, BLE scanner, authenticated vehicle and firmware transfer.
 * Objects taken out of these fields are closed outside the lock, so slow close calls never block
 * other threads waiting on the lock.
 */
class FirmwareFlasher(activity: MainActivity) : AutoCloseable {
    @JvmField val appContext: Context = activity.applicationContext
    /**
     * Monitor guarding every mutable field below; no suspending call is made while it is held.
     */
    @JvmField val lock = Any()
    @JvmField val clock: Clock = Clock.systemUTC()
    /**
     * Set by compareAndSet at the start of flashFirmware and cleared in its finally, so at most
     * one flash runs at a time.
     */
    private val taskActive = AtomicBoolean(false)
    private val bleManager = BleManager(appContext)
    /**
     * Generation counter bumped by reset; work started under an older value is rejected when it
     * tries to commit.
     */
    @JvmField var sessionId = 0L
    @JvmField var protectedApi: ProtectedApiClient? = null
    @JvmField var secondaryApi: ProtectedApiClient? = null
    private var identityTask: IdentityTask? = null
    @JvmField var accessSession: FirmwareSession? = null
    @JvmField var bleProfile: BleProfile? = null
    private var scanRegistry: ProfileCache? = null
    private var bleScanner: BleScanner? = null
    @JvmField var vehicleSession: VehicleSession? = null
    private var riskNotice: RiskNotice? = null
    private var riskFirmwareId: String? = null
    @JvmField var firmwareTransfer: FirmwareTransfer? = null
    private var progressTracker: ProgressTracker? = null
    /**
     * Raised by reset and by lease loss, cleared only when a flash starts; flashFirmware reads it
     * after the write to turn a completed write into a security stop.
     */
    @JvmField var stopRequested = false
    /**
     * Remaining quotas for the two firmware types: primary for ordinal 0, secondary for ordinal 1.
     * reset sets both back to zero.
     */
    @JvmField var cursor = Cursor(0, 0)
    /**
     * Serial number recorded by bindVehicle; connect, fetchCatalog and flashFirmware compare the
     * authenticated vehicle against it.
     */
    @JvmField var boundVehicle: String? = null
    private var activeFirmware: FirmwareType? = null
    /**
     * Catalog keyed by firmware id, together with activeFirmware; fetchRiskNotice and
     * flashFirmware only accept an entry equal to the one stored here.
     */
    private var catalog: Map<String, FirmwareEntry> = emptyMap()

    /**
     * Counts one attempt against the quota of the given firmware type when the
     * outcome consumed it, and returns the current quotas.
     */
    fun applyOutcome(type: FirmwareType, outcome: FlashOutcome): Cursor {
        synchronized(lock) {
            if (outcome.quotaConsumed) {
                // For example, Cursor(2, 5) with an ordinal-1 type becomes Cursor(2, 4), and
                // Cursor(0, 5) with ordinal 0 stays at 0 because of the floor.
                cursor = when (type.ordinal) {
                    0 -> Cursor((cursor.primary - 1).coerceAtLeast(0), cursor.secondary)
                    1 -> Cursor(cursor.primary, (cursor.secondary - 1).coerceAtLeast(0))
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            return cursor
        }
    }

    suspend fun writePayload(password: CharArray): Any? {
        // reset runs first, so the fetch is tied to a fresh generation and any earlier session is
        // torn down before a new one opens.
        reset()
        val expectedSession: Long
        synchronized(lock) {
            expectedSession = sessionId
        }
        // The copy is zeroed in the finally even when the fetch throws; the caller's array is not
        // touched here.
        val passwordCopy = password.copyOf()
        return withContext(Dispatchers.IO) {
            try {
                // The licence step: SecureSessionFetch opens the access session and commits it, with its client,
                // BLE profile, quota and bound vehicle, onto this flasher if the generation is still this one.
                SecureSessionFetch(this@FirmwareFlasher, expectedSession, passwordCopy).fetch()
            } finally {
                passwordCopy.fill('\u0000')
            }
        }
    }

    suspend fun connect(
        device: DeviceInfo,
        listener: ConnectionListener,
    ): ConnectedVehicle {
        val snapshot: ConnectSnapshot
        // Takes the previous vehicle out of its field under the lock so that no other step can use
        // it while it is being replaced; it is closed just after the lock is released.
        synchronized(lock) {
            val generation = sessionId
            val profile = bleProfile ?: throw IllegalStateException("BLE profile is unavailable")
            val registry = scanRegistry ?: throw IllegalStateException("BLE scan registry is unavailable")
            val api = protectedApi ?: throw IllegalStateException("Protected API is unavailable")
            val bound = boundVehicle
            val previous = vehicleSession
            vehicleSession = null
            snapshot = ConnectSnapshot(generation, profile, registry, api, bound, previous)
        }
        snapshot.previous?.close(releaseSession = true)
        val advertisement = BleAdvertisement(device.rssi, device.address, device.serialNumber)
        // Each connection gets its own ProfileCache built over the shared scan registry.
        val connection = BleConnection(ProfileCache(appContext, snapshot.registry), listener)
        var authenticated: VehicleSession? = null
        var handedOver = false
        try {
            connection.connect(advertisement, snapshot.profile)
            // Falls back to the serial from the scan result when the connection did not report
            // one.
            val gattSerial = connection.serialNumber ?: device.serialNumber
            val vehicle = VehicleAuthenticator(snapshot.api, listener)
                .authenticate(connection, snapshot.profile, gattSerial, AuthOptions(1, null, 4))
            authenticated = vehicle
            // The identity proven during authentication must match the BLE identity, and also the
            // bound vehicle when one is recorded; a mismatch throws and the catch closes the
            // authenticated session.
            if (vehicle.serialNumber != gattSerial) {
                throw IllegalArgumentException("Authenticated SN differs from GATT identity")
            }
            val bound = snapshot.boundVehicle
            if (bound != null && vehicle.serialNumber != bound) {
                throw IllegalArgumentException("Authenticated vehicle differs from the bound vehicle")
            }
            synchronized(lock) {
                // The commit also needs the slot to be empty, so a second connect that finished
                // first keeps its vehicle and this one fails as stale.
                if (sessionId == snapshot.generation && vehicleSession == null) {
                    vehicleSession = vehicle
                    handedOver = true
                }
            }
            if (!handedOver) {
                throw CancellationException("BLE connection attempt is stale")
            }
            val serialNumber = vehicle.serialNumber
            // Ownership now lies with the manager
            authenticated = null
            return ConnectedVehicle(serialNumber)
        } catch (e: Throwable) {
            // Before authentication succeeds only the raw connection exists and is closed. After
            // authentication the VehicleSession is closed instead. Once handed over, the manager
            // owns it and nothing is closed here.
            val pending = authenticated
            if (pending == null) {
                if (!handedOver) {
                    connection.close()
                }
            } else {
                pending.close(releaseSession = true)
            }
            throw e
        }
    }

    override fun close() {
        reset()
    }

    /**
     * Drops the vehicle, its risk notice and the catalog, but keeps the access session, API
     * clients, BLE profile, bound serial and quotas.
     */
    fun releaseVehicle() {
        val session: VehicleSession?
        val risk: RiskNotice?
        synchronized(lock) {
            session = vehicleSession
            risk = riskNotice
            vehicleSession = null
            riskNotice = null
            riskFirmwareId = null
            activeFirmware = null
            catalog = emptyMap()
        }
        session?.close(releaseSession = true)
        risk?.close()
    }

    /**
     * Tears down everything and invalidates in-flight work. Ongoing calls and the identity task
     * are cancelled under the lock, so no commit can slip in between the generation bump and the
     * cancel.
     */
    fun reset() {
        val transfer: FirmwareTransfer?
        val session: VehicleSession?
        val risk: RiskNotice?
        val progress: ProgressTracker?
        val access: FirmwareSession?
        val api: ProtectedApiClient?
        val secondary: ProtectedApiClient?
        val scanner: BleScanner?
        synchronized(lock) {
            identityTask?.cancel()
            protectedApi?.cancelCalls()
            secondaryApi?.cancelCalls()
            // Wraps from Long.MAX_VALUE to 1 instead of overflowing into negative values.
            sessionId = if (sessionId == Long.MAX_VALUE)
                1L
            else
                sessionId + 1L
            // A running transfer sees this flag when flashFirmware reads it after the write, so a
            // reset during a flash ends as SecurityStopException.
            stopRequested = true

            transfer = firmwareTransfer
            session = vehicleSession
            risk = riskNotice
            progress = progressTracker
            access = accessSession
            api = protectedApi
            secondary = secondaryApi
            scanner = bleScanner

            firmwareTransfer = null
            vehicleSession = null
            riskNotice = null
            riskFirmwareId = null
            progressTracker = null
            accessSession = null
            protectedApi = null
            secondaryApi = null
            identityTask = null
            bleProfile = null
            this.bleScanner = null
            scanRegistry = null
            cursor = Cursor(0, 0)
            boundVehicle = null
            activeFirmware = null
            catalog = emptyMap()
        }

        // The transfer is closed before the vehicle session and the access session it relies on;
        // the scanner is closed last.
        transfer?.close()
        session?.close(releaseSession = true)
        risk?.close()
        progress?.close()
        access?.close()
        api?.close()
        secondary?.close()
        scanner?.close()
    }

    /**
     * Reports the end of a job, trying up to three times; returns null when every
     * attempt failed.
     */
    suspend fun finishJobWithRetry(
        api: ProtectedApiClient,
        jobId: String,
        success: Boolean,
        sequence: Long,
        code: String?,
        vehicleTouched: Boolean,
        finishedAt: Instant,
    ): FlashOutcome? {
        val attempts = 3
        var attempt = 0
        // With three attempts, the pauses fall after attempts 0 and 1, so the worst case adds 500
        // ms of delay. Cancellation is rethrown at once, without further attempts.
        while (attempt < attempts) {
            try {
                return api.finishJob(jobId, success, sequence, code, vehicleTouched, finishedAt)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // No pause after the final attempt
                if (attempt < 2) {
                    delay(250L)
                }
            }
            attempt++
        }
        return null
    }

    suspend fun bindVehicle(): String {
        val session: VehicleSession
        val generation: Long
        val api: ProtectedApiClient
        synchronized(lock) {
            session = vehicleSession ?: throw IllegalStateException("Vehicle is not authenticated")
            generation = sessionId
            api = protectedApi ?: throw IllegalStateException("Protected API is unavailable")
        }

        // The server call runs outside the lock; the check below compares the session by
        // reference, so a reconnect to the same serial still counts as stale.
        api.bindVehicle(session.serialNumber, session.authToken)

        synchronized(lock) {
            if (sessionId != generation || vehicleSession !== session) {
                throw IllegalStateException("Binding response belongs to a stale connection")
            }
            boundVehicle = session.serialNumber
            return session.serialNumber
        }
    }

    /** The flash service lost its protection while a flash ran: the transfer stops as a requested stop does. */
    fun handleActiveExecutionLeaseLoss() {
        // Only sets flags; the transfer checks them itself, and flashFirmware turns a set
        // stopRequested into SecurityStopException once write returns.
        synchronized(lock) {
            stopRequested = true
            firmwareTransfer?.let {
                it.stopRequested = true
                it.activeSession?.cancelled = true
            }
        }
    }

    suspend fun flashFirmware(
        request: FlashRequest,
        progress: ProgressReporter,
    ): Any {
        // A second concurrent call fails here without touching any shared state.
        if (!taskActive.compareAndSet(false, true)) {
            error("A firmware task is already active")
        }
        val session = try {
            synchronized(lock) {
                if (activeFirmware != request.type) {
                    throw IllegalStateException("Firmware operation differs from catalog")
                }
                if (catalog[request.firmware.id] != request.firmware) {
                    throw IllegalStateException(
                        "Firmware is not in the active catalog"
                    )
                }
                val vehicle = vehicleSession
                    ?: throw IllegalStateException("Vehicle is not authenticated")
                if (boundVehicle != vehicle.serialNumber) {
                    throw IllegalStateException("Vehicle binding changed")
                }
                val risk = riskNotice
                    ?: throw IllegalStateException("Risk notice is unavailable")
                if (riskFirmwareId != request.firmware.id) {
                    throw IllegalStateException("Risk notice differs from firmware")
                }
                // The request must carry exactly this value; any other value is rejected before
                // any server call.
                if (request.riskChecks != 63) {
                    throw IllegalStateException("Every risk item must be checked")
                }
                // The flash takes ownership of the vehicle session and risk notice by clearing
                // their fields; the finally block closes both. A new connect and a new risk notice
                // are therefore needed before another flash.
                stopRequested = false
                vehicleSession = null
                riskNotice = null
                riskFirmwareId = null
                val generation = sessionId
                val api = protectedApi ?: throw IllegalStateException("Protected API is unavailable")
                val profile = bleProfile ?: throw IllegalStateException("BLE profile is unavailable")
                FlashSession(
                    ownerGeneration = generation,
                    api = api,
                    profile = profile,
                    session = vehicle,
                    riskNotice = risk,
                )
            }
        } catch (e: Throwable) {
            taskActive.set(false)
            throw e
        }

        var job: FlashJob? = null
        var manifest: FirmwareManifest? = null
        var buffer: ProgressTracker? = null
        var writer: FirmwareTransfer? = null
        var heartbeat: JobHeartbeat? = null
        var iapEvidence: IapBeginEvidence? = null
        val leaseAtRisk = AtomicBoolean(false)
        var lastSequence = 0L
        var writeStarted = false
        var pendingEvents: JobEventBatch? = null
        try {
            try {
                // Capacity is checked against the catalog size before a job is reserved, and again
                // against the manifest size once it is known.
                bleManager.ensureCapacity(request.firmware.size)
                progress.onProgress(ProgressUpdate(FlashStage.RESERVING, 0.01f))
                val reservation = session.api.reserveJob(
                    session.riskNotice,
                    request.riskChecks,
                    request.noticeVersion
                )
                // The reservation call may outlast a reset, so the generation is checked before a
                // job is created on the server.
                requireSession(session.ownerGeneration)
                val createdJob = session.api.createJob(
                    request.type,
                    request.firmware.id,
                    session.session.authToken,
                    reservation.id,
                    request.firmware.version
                )
                job = createdJob
                val fetchedManifest = session.api.fetchManifest(createdJob)
                manifest = fetchedManifest
                // The manifest must match the catalog entry in type, id, size, digest and version
                // before any download starts.
                requireManifestMatches(request, fetchedManifest)
                bleManager.ensureCapacity(fetchedManifest.size)

                val downloadEvents = eventBatch(
                    session.api,
                    createdJob.id,
                    listOf(
                        jobEvent(1L, JobEventType.MANIFEST_VERIFIED),
                        jobEvent(2L, JobEventType.DOWNLOAD_STARTED)
                    )
                )
                pendingEvents = downloadEvents
                // A failed send keeps pendingEvents set, so reportFailure tries this batch again
                // before finishing the job. After success, lastSequence is 2.
                if (!downloadEvents.send()) {
                    throw JobEventEvidenceException()
                }
                lastSequence = downloadEvents.events.last().sequence
                pendingEvents = null

                // Throws ArithmeticException for sizes above Int.MAX_VALUE; that ends up in the
                // generic catch with code FIRMWARE_TASK_FAILED.
                val newBuffer = ProgressTracker(Math.toIntExact(fetchedManifest.size))
                buffer = newBuffer
                // The tracker is published only for the current generation, so reset can close it
                // mid-download.
                synchronized(lock) {
                    if (sessionId != session.ownerGeneration) {
                        throw IllegalStateException("Security session changed before download")
                    }
                    progressTracker = newBuffer
                }
                progress.onProgress(ProgressUpdate(FlashStage.DOWNLOADING, 0.02f))
                // The heartbeat starts on the first progress callback and raises leaseAtRisk when
                // its lease is in danger. For size 1000 and 500 bytes downloaded, progress is 0.02
                // + 0.2 × 0.5 = 0.12.
                session.api.download(fetchedManifest, newBuffer) { downloaded ->
                    if (heartbeat == null) {
                        heartbeat = session.api.startHeartbeat(createdJob) { leaseAtRisk.set(true) }
                    }
                    requireSession(session.ownerGeneration)
                    progress.onProgress(
                        ProgressUpdate(
                            FlashStage.DOWNLOADING,
                            0.02f + 0.2f * downloaded / fetchedManifest.size
                        )
                    )
                }

                progress.onProgress(ProgressUpdate(FlashStage.VERIFYING, 0.22f))
                val verifyEvents = eventBatch(
                    session.api,
                    createdJob.id,
                    listOf(
                        jobEvent(3L, JobEventType.DOWNLOAD_PROGRESS, fetchedManifest.size),
                        jobEvent(4L, JobEventType.PAYLOAD_VERIFIED, fetchedManifest.size)
                    )
                )
                pendingEvents = verifyEvents
                if (!verifyEvents.send()) {
                    throw JobEventEvidenceException()
                }
                // After this batch lastSequence is 4.
                lastSequence = verifyEvents.events.last().sequence
                pendingEvents = null

                val newWriter = FirmwareTransfer(
                    session.session,
                    session.profile.iapConfig,
                    {
                        requireSession(session.ownerGeneration)
                        val evidence = session.api.recordIapBegin(createdJob, lastSequence + 1)
                            ?: throw IapEvidenceUnavailableException()
                        iapEvidence = evidence
                        lastSequence += 1
                        writeStarted = true
                    },
                    progress::onProgress
                )
                writer = newWriter
                // The writer is published so handleActiveExecutionLeaseLoss and reset can reach
                // it. Publication fails if a reset already happened.
                synchronized(lock) {
                    if (sessionId != session.ownerGeneration) {
                        throw IllegalStateException("Security session changed before IAP")
                    }
                    firmwareTransfer = newWriter
                    // A stop requested before the writer existed still applies to it
                    if (stopRequested) {
                        newWriter.stopRequested = true
                        newWriter.activeSession?.cancelled = true
                    }
                }
                newWriter.write(IapImage(newBuffer, fetchedManifest.job.iapCrc))

                // Unregisters the writer and reads the stop flag in one locked step, so a stop
                // raised during the write is not lost.
                val stopped = synchronized(lock) {
                    if (firmwareTransfer === newWriter) {
                        firmwareTransfer = null
                    }
                    stopRequested
                }
                if (stopped) {
                    throw SecurityStopException()
                }

                // Sequences 6 to 9 follow the IAP begin at 5 and describe the write, CRC, reset
                // and completion.
                val completionEvents = eventBatch(
                    session.api,
                    createdJob.id,
                    listOf(
                        jobEvent(6L, JobEventType.IAP_WRITE, fetchedManifest.size, fetchedManifest.packetCount),
                        jobEvent(7L, JobEventType.IAP_CRC, fetchedManifest.size),
                        jobEvent(8L, JobEventType.IAP_RESET, fetchedManifest.size),
                        jobEvent(9L, JobEventType.COMPLETED, fetchedManifest.size)
                    )
                )
                pendingEvents = completionEvents
                val finishedAt = clock.instant()
                // After the vehicle was written, cancellation must not skip reporting. The events
                // and the job finish run under NonCancellable.
                val outcome = withContext(NonCancellable) {
                    if (!completionEvents.send()) {
                        throw JobEventEvidenceException()
                    }
                    lastSequence = completionEvents.events.last().sequence
                    finishJobWithRetry(session.api, createdJob.id, true, lastSequence, null, true, finishedAt)
                }
                // Success needs the server to confirm both completion and quota use. Anything else
                // is reported as a failure with the vehicle marked as touched and the quotas left
                // unchanged.
                if (outcome != null && outcome.completed && outcome.quotaConsumed) {
                    pendingEvents = null
                    return FlashSucceeded(applyOutcome(request.type, outcome))
                }
                val current = synchronized(lock) {
                    cursor
                }
                return FlashFailed(
                    current,
                    "\u8f66\u8f86\u5df2\u5b8c\u6210\u5199\u5165\uff0c\u4f46\u4e91\u7aef\u786e\u8ba4\u7ed3\u679c\u672a\u77e5\uff0c\u8bf7\u7acb\u5373\u8054\u7cfb\u7ba1\u7406\u5458\u6838\u5bf9\u4efb\u52a1",
                    true
                )
            } catch (e: CancellationException) {
                // When the heartbeat flagged the lease, the reported cause becomes
                // HeartbeatLeaseException whatever actually failed.
                val failure: Throwable = if (leaseAtRisk.get()) HeartbeatLeaseException() else e
                val reported = reportFailure(
                    session.api,
                    job,
                    lastSequence,
                    failure,
                    writeStarted,
                    iapEvidence,
                    pendingEvents
                )
                // The quota is still charged when the server consumed it; the cancellation is
                // rethrown afterwards.
                if (reported != null) {
                    applyOutcome(request.type, reported)
                }
                throw e
            } catch (e: Throwable) {
                val failure: Throwable = if (leaseAtRisk.get()) HeartbeatLeaseException() else e
                val outcome = reportFailure(
                    session.api,
                    job,
                    lastSequence,
                    failure,
                    writeStarted,
                    iapEvidence,
                    pendingEvents
                )
                // The server may confirm completion even though the local step failed; that case
                // is reported as success.
                if (outcome != null && outcome.completed && outcome.quotaConsumed) {
                    return FlashSucceeded(applyOutcome(request.type, outcome))
                }
                val vehicleTouched = writeStarted || iapEvidence?.writeBegun == true
                val current = if (outcome != null) {
                    applyOutcome(request.type, outcome)
                } else {
                    synchronized(lock) {
                        cursor
                    }
                }
                val message = failureMessage(failure, vehicleTouched)
                return FlashFailed(
                    current,
                    message,
                    outcome != null && outcome.vehicleTouched || vehicleTouched
                )
            }
        } finally {
            heartbeat?.close()
            // Fields are cleared only if they still hold this flash's objects, so objects set
            // later by another step stay in place.
            synchronized(lock) {
                if (firmwareTransfer === writer) {
                    firmwareTransfer = null
                }
                if (progressTracker === buffer) {
                    progressTracker = null
                }
            }
            writer?.close()
            buffer?.close()
            // Key bytes of the manifest are zeroed on every exit path.
            manifest?.let { it.encryptionKey.bytes.fill(0) }
            manifest?.let { it.authKey.bytes.fill(0) }
            session.riskNotice.close()
            session.session.close()
            // Cleared last, so a new flash cannot start before this one's cleanup ends.
            taskActive.set(false)
        }
    }

    suspend fun fetchRiskNotice(firmware: FirmwareEntry): RiskNoticeInfo {
        val snapshot: RiskNoticeSnapshot
        synchronized(lock) {
            if (vehicleSession == null) {
                throw IllegalStateException("Vehicle is not authenticated")
            }
            if (catalog[firmware.id] != firmware) {
                throw IllegalStateException("Firmware is not in the active catalog")
            }
            val generation = sessionId
            val api = protectedApi ?: throw IllegalStateException("Protected API is unavailable")
            snapshot = RiskNoticeSnapshot(generation, api, vehicleSession)
        }
        // The notice is fetched outside the lock and installed only if generation and vehicle
        // session are unchanged. Otherwise it is closed and the call fails as cancelled.
        val notice = RiskNotice.fetch(snapshot.api, firmware.id)
        var installed = true
        synchronized(lock) {
            if (sessionId == snapshot.generation && vehicleSession === snapshot.session) {
                // A notice for another firmware is replaced. flashFirmware later checks
                // riskFirmwareId against the requested firmware.
                riskNotice?.close()
                riskNotice = notice
                riskFirmwareId = firmware.id
            } else {
                installed = false
            }
        }
        if (!installed) {
            notice.close()
            throw CancellationException("Risk notice belongs to a stale connection")
        }
        return RiskNoticeInfo(notice.version, notice.expiresAt)
    }

    suspend fun fetchCatalog(type: FirmwareType): List<FirmwareEntry> {
        val snapshot: CatalogSnapshot
        synchronized(lock) {
            val session = vehicleSession
                ?: throw IllegalStateException("Vehicle is not authenticated")
            if (boundVehicle != session.serialNumber) {
                throw IllegalStateException("Vehicle is not bound to this access key")
            }
            snapshot = CatalogSnapshot(
                sessionId,
                protectedApi ?: throw IllegalStateException("Protected API is unavailable"),
                session
            )
        }
        val entries = snapshot.api.fetchCatalog(type)
        // Rejects repeated ids: for ids [a, b, a] the set has 2 elements against a list of 3, so
        // the call throws before anything is committed.
        if (entries.map(FirmwareEntry::id).toSet().size != entries.size) {
            throw IllegalArgumentException("Firmware catalog contains duplicate ids")
        }
        synchronized(lock) {
            if (sessionId != snapshot.generation ||
                vehicleSession !== snapshot.session
            ) {
                throw IllegalStateException(
                    "Firmware catalog belongs to a stale connection"
                )
            }
            // A new catalog drops any risk notice taken for the previous one, so the notice has to
            // be fetched again.
            riskNotice?.close()
            riskNotice = null
            riskFirmwareId = null
            activeFirmware = type
            catalog = entries.associateBy(FirmwareEntry::id)
        }
        return entries
    }

    suspend fun reportFailure(
        api: ProtectedApiClient,
        job: FlashJob?,
        lastSequence: Long,
        error: Throwable,
        writeStarted: Boolean,
        evidence: IapBeginEvidence?,
        events: JobEventBatch?,
    ): FlashOutcome? {
        // With no job created yet there is nothing to finish on the server, and the caller falls
        // back to the local cursor.
        if (job == null) {
            return null
        }
        // OutOfMemoryError reports the same code as FirmwareMemoryException; any unlisted error
        // becomes FIRMWARE_TASK_FAILED.
        val code = when (error) {
            is SecurityStopException -> "SECURITY_POLICY_STOP"
            is IapTimeoutException -> "IAP_SILENT_TIMEOUT"
            is IapDeviceErrorException -> "IAP_DEVICE_ERROR"
            is IapUnexpectedResponseException -> "IAP_UNEXPECTED_RESPONSE"
            is BleConnectionException -> "BLE_CONNECTION_FAILED"
            is SecureServiceRejectedException -> "SECURE_SERVICE_REJECTED"
            is FirmwareMemoryException -> "FIRMWARE_MEMORY_UNAVAILABLE"
            is IapEvidenceUnavailableException -> "IAP_BEGIN_EVIDENCE_UNAVAILABLE"
            is JobEventEvidenceException -> "JOB_EVENT_EVIDENCE_UNAVAILABLE"
            is HeartbeatLeaseException -> "JOB_HEARTBEAT_LEASE_AT_RISK"
            is OutOfMemoryError -> "FIRMWARE_MEMORY_UNAVAILABLE"
            else -> "FIRMWARE_TASK_FAILED"
        }
        // NonCancellable lets the report finish even when it is called from the cancellation path.
        // The result of resending the pending batch is ignored, and the job finish runs
        // regardless.
        return withContext(NonCancellable) {
            events?.send()
            finishJobWithRetry(
                api,
                job.id,
                false,
                lastSequence,
                code,
                writeStarted || evidence?.writeBegun == true,
                Instant.now(clock)
            )
        }
    }

    /**
     * Throws IllegalStateException, not CancellationException, so in flashFirmware it goes to the
     * generic catch and produces a FlashFailed result.
     */
    fun requireSession(expectedGeneration: Long) {
        synchronized(lock) {
            if (sessionId != expectedGeneration) {
                throw IllegalStateException("Security session changed")
            }
        }
    }

    /**
     * Allows at most one identity task per generation. The task is cancelled on every exit, and a
     * result is returned only if the task still owns the slot. Because reset clears the slot, a
     * reset during operation turns its result into CancellationException.
     */
    fun <T> maintainIdentity(
        generation: Long,
        task: IdentityTask,
        operation: () -> T,
    ): T {
        val started = synchronized(lock) {
            if (sessionId != generation || identityTask != null) {
                false
            } else {
                identityTask = task
                true
            }
        }
        if (!started) {
            task.cancel()
            throw CancellationException(
                "Security session changed before identity maintenance"
            )
        }
        try {
            val result = operation()
            val owned = synchronized(lock) {
                sessionId == generation &&
                    identityTask === task
            }
            if (!owned) {
                throw CancellationException(
                    "Security session changed during identity maintenance"
                )
            }
            return result
        } finally {
            synchronized(lock) {
                if (identityTask === task) {
                    identityTask = null
                }
            }
            task.cancel()
        }
    }

    /**
     * Starting a scan releases the current vehicle and risk notice. The access session stays open,
     * so a new connect is needed afterwards.
     */
    suspend fun scanDevices(): List<DeviceInfo> {
        val request: ScanRequest
        synchronized(lock) {
            val profile = bleProfile
                ?: throw IllegalStateException("BLE profile is unavailable")
            if (protectedApi == null || accessSession == null) {
                throw IllegalStateException("Access session is unavailable")
            }
            // The registry and scanner are created lazily and reused by later scans until reset
            // clears them.
            val registry = scanRegistry
                ?: ProfileCache(1).also { scanRegistry = it }
            val scanner = bleScanner
                ?: BleScanner(appContext, registry).also { bleScanner = it }
            request = ScanRequest(
                ownerGeneration = sessionId,
                profile = profile,
                registry = registry,
                scanner = scanner,
                retainedVehicle = vehicleSession,
                retainedRisk = riskNotice
            )
            vehicleSession = null
            riskNotice = null
            riskFirmwareId = null
        }
        request.retainedVehicle?.close(releaseSession = true)
        request.retainedRisk?.close()

        // Stop a scan that is still running before starting a new one
        val activeScan = request.scanner.activeScan.getAndSet(null)
        if (activeScan != null) {
            if (activeScan.stopped.compareAndSet(false, true)) {
                try {
                    activeScan.leScanner.stopScan(activeScan.callback)
                } catch (e: Throwable) {
                    // The platform scanner may already be gone
                }
            }
            activeScan.results.finish(null)
        }

        request.registry.clear()
        val found = request.scanner.scan(request.profile).toList()
        // Results from a scan that outlived a reset are discarded.
        requireSession(request.ownerGeneration)
        return found
            .distinctBy(BleAdvertisement::address)
            .sortedWith(compareByDescending(BleAdvertisement::rssi))
            .map { DeviceInfo(it.rssi, it.address, it.serialNumber) }
    }

    /**
     * Events get their timestamp from the flasher's UTC clock when built, not when the batch is
     * sent.
     */
    fun jobEvent(
        sequence: Long,
        type: JobEventType,
        bytes: Long? = null,
        count: Long? = null,
        code: Int? = null,
        detail: String? = null,
    ): JobEvent = JobEvent(sequence, type, Instant.now(clock), bytes, count, code, detail)

    companion object {
        /**
         * Loads the stored credential, falling back to the password when the
         * unattended load fails.
         */
        fun loadCredential(
            store: CredentialStore,
            prompt: CredentialPrompt,
            password: CharArray,
        ): StoredCredential {
            // Cancellation skips the password fallback. If the fallback also fails, the first
            // error is attached to it as suppressed.
            try {
                return store.load()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                prompt.clear()
                try {
                    return store.load(password)
                } catch (fallbackError: Throwable) {
                    fallbackError.addSuppressed(e)
                    throw fallbackError
                }
            }
        }

        // Only builds the batch; nothing is posted until send is called, which lets flashFirmware
        // keep a failed batch for reportFailure.
        fun eventBatch(
            api: ProtectedApiClient,
            jobId: String,
            events: List<JobEvent>,
        ): JobEventBatch = JobEventBatch(events) { batch -> api.postJobEvents(jobId, batch) }

        // Picks a fixed user message by error type. For service rejection, job-event evidence,
        // lease loss and the fallback case, the text also depends on whether the vehicle was
        // touched. IapUnexpectedResponseException has no branch of its own.
        fun failureMessage(error: Throwable, vehicleTouched: Boolean): String {
            if (error is SecurityStopException) {
                return "\u68c0\u6d4b\u5230\u4e0d\u5b89\u5168\u73af\u5883\uff0c\u5df2\u5728\u5b89\u5168\u5305\u8fb9\u754c\u505c\u6b62\u5199\u5165"
            }
            if (error is IapTimeoutException) {
                return "\u8f66\u8f86\u957f\u65f6\u95f4\u672a\u54cd\u5e94\uff0c\u5237\u5199\u5df2\u505c\u6b62"
            }
            if (error is IapDeviceErrorException) {
                return "\u8f66\u8f86\u62d2\u7edd\u4e86\u56fa\u4ef6\u5199\u5165\uff0c\u8bf7\u4f7f\u7528\u8fd8\u539f\u529f\u80fd\u6216\u8054\u7cfb\u7ba1\u7406\u5458"
            }
            if (error is BleConnectionException) {
                return "\u84dd\u7259\u8fde\u63a5\u4e2d\u65ad\uff0c\u4efb\u52a1\u5df2\u505c\u6b62"
            }
            if (error is SecureServiceRejectedException) {
                if (vehicleTouched) {
                    return "\u8f66\u8f86\u5199\u5165\u540e\u672a\u80fd\u5b8c\u6210\u670d\u52a1\u7aef\u786e\u8ba4\uff0c\u8bf7\u7acb\u5373\u8054\u7cfb\u7ba1\u7406\u5458\u6838\u5bf9\u4efb\u52a1"
                }
                return "\u4e91\u7aef\u5b89\u5168\u6821\u9a8c\u672a\u901a\u8fc7\uff0c\u672a\u5f00\u59cb\u5199\u5165\u8f66\u8f86"
            }
            if (error is FirmwareMemoryException) {
                return "\u624b\u673a\u53ef\u7528\u5b89\u5168\u5185\u5b58\u4e0d\u8db3\uff0c\u672a\u521b\u5efa\u56fa\u4ef6\u4e0b\u8f7d\u6216\u8f66\u8f86\u5199\u5165"
            }
            if (error is IapEvidenceUnavailableException) {
                return "\u4e91\u7aef\u5237\u5199\u4fdd\u62a4\u8bc1\u636e\u6682\u4e0d\u53ef\u7528\uff1b\u672a\u5411\u8f66\u8f86\u53d1\u9001\u56fa\u4ef6\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5"
            }
            if (error is JobEventEvidenceException) {
                if (vehicleTouched) {
                    return "\u8f66\u8f86\u4efb\u52a1\u8bc1\u636e\u6682\u4e0d\u53ef\u7528\uff0c\u5df2\u505c\u6b62\u7ee7\u7eed\u5199\u5165\uff0c\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458\u6838\u5bf9\u4efb\u52a1"
                }
                return "\u4e91\u7aef\u4efb\u52a1\u8bc1\u636e\u6682\u4e0d\u53ef\u7528\uff0c\u672a\u5f00\u59cb\u5199\u5165\u8f66\u8f86"
            }
            if (error is OutOfMemoryError) {
                return "\u624b\u673a\u53ef\u7528\u5b89\u5168\u5185\u5b58\u4e0d\u8db3\uff0c\u672a\u5f00\u59cb\u5199\u5165\u8f66\u8f86"
            }
            if (error is HeartbeatLeaseException) {
                if (vehicleTouched) {
                    return "\u4e91\u7aef\u4efb\u52a1\u7eed\u79df\u5931\u8d25\uff0c\u5df2\u5728\u5b89\u5168\u8fb9\u754c\u505c\u6b62\uff1b\u8bf7\u7acb\u5373\u6838\u5bf9\u8f66\u8f86\u72b6\u6001"
                }
                return "\u4e91\u7aef\u4efb\u52a1\u7eed\u79df\u5931\u8d25\uff0c\u672a\u7ee7\u7eed\u56fa\u4ef6\u5199\u5165"
            }
            if (vehicleTouched) {
                return "\u5237\u5199\u672a\u6b63\u5e38\u5b8c\u6210\uff0c\u8bf7\u4f7f\u7528\u8fd8\u539f\u529f\u80fd\u6216\u8054\u7cfb\u7ba1\u7406\u5458"
            }
            return "\u56fa\u4ef6\u4efb\u52a1\u672a\u901a\u8fc7\u5b8c\u6574\u6027\u6821\u9a8c\uff0c\u672a\u5f00\u59cb\u5199\u5165\u8f66\u8f86"
        }

        /** Checks that the downloaded manifest describes exactly the requested firmware. */
        fun requireManifestMatches(request: FlashRequest, manifest: FirmwareManifest) {
            // Each require throws IllegalArgumentException, which flashFirmware reports with code
            // FIRMWARE_TASK_FAILED.
            val firmware = request.firmware
            require(manifest.type == request.type)
            require(manifest.firmwareId == firmware.id)
            require(manifest.size == firmware.size)
            require(manifest.digest == firmware.digest)
            require(manifest.version == firmware.version)
            val sourceVersion = firmware.sourceVersion
            // The source version is checked only when the catalog entry names one.
            require(sourceVersion == null || manifest.sourceVersion == sourceVersion)
        }
    }
}
