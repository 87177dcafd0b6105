/*
 * Performs an in-application firmware update over a session, in a fixed order of phases. It
 * settles the link, sends a begin frame with the image size, streams the image in 128-byte indexed
 * blocks, sends the image CRC, and finally sends a reset frame. Begin, block and CRC frames go
 * through sendWithRetry, which uses decodeCandidateResponse to pick out replies and resends after
 * silent timeouts. The state field follows the current phase and becomes FAILED on any error,
 * while the progress listener is told about each step. A cancel flag is checked between steps.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each timeout belongs to one phase: setupTimeout to the begin frame, blockTimeout to each block
 * and crcTimeout to the CRC frame. startStep runs before the begin frame is sent, and endStep runs
 * after the begin frame is acknowledged.
 */
class FirmwareFlasher2(
    private val codec: IapCodec,
    private val session: WrapKeySpec,
    private val setupTimeout: Long,
    private val blockTimeout: Long,
    private val crcTimeout: Long,
    private val progressListener: (DisIapProgress) -> Unit,
    private val startStep: suspend () -> Unit,
    private val endStep: suspend () -> Unit,
) : ResponseDecoder {
    init {
        require(
            setupTimeout > 0L && blockTimeout > 0L && crcTimeout > 0L,
        ) { "IAP timeouts must be positive" }
    }

    /**
     * This flag is never cleared, so each instance can flash only once; any later call throws
     * FlashAlreadyStartedException, even after the first run has failed.
     */
    private val running = AtomicBoolean(false)

    /**
     * Volatile, so a cancel from another thread is seen at the next checkpoint; an exchange that
     * is already in progress is not cut short.
     */
    @JvmField @Volatile
    var cancelled = false

    @Volatile
    public var state: WriteState = WriteState.IDLE
        /**
         * Only flash changes the state, so callers can read it but not set it.
         */
        private set

    public suspend fun flash(firmware: FirmwareImage) {
        require(firmware.tracker.size > 0) { "Firmware must not be empty" }
        if (!running.compareAndSet(false, true)) {
            throw FlashAlreadyStartedException()
        }
        try {
            state = WriteState.SETTLING
            session.settle(120L) { checkCancelled() }
            checkCancelled()

            state = WriteState.BEGIN
            startStep()
            checkCancelled()
            val firmwareSize = firmware.tracker.size
            require(firmwareSize > 0) { "Firmware must not be empty" }
            // The size is packed little-endian: 300 (0x12C) becomes the bytes 0x2C, 0x01, 0x00,
            // 0x00.
            val beginFrame = ScreenLayout.buildFrame(
                TOOL_CHANNEL,
                COMMAND_BEGIN,
                4,
                byteArrayOf(
                    firmwareSize.toByte(),
                    (firmwareSize ushr 8).toByte(),
                    (firmwareSize ushr 16).toByte(),
                    (firmwareSize ushr 24).toByte(),
                ),
            )
            sendWithRetry(beginFrame, setupTimeout, null)

            endStep()
            progressListener(DisIapProgress(state, 0, firmware.tracker.size, null))

            state = WriteState.WRITE
            val totalSize = firmware.tracker.size
            require(totalSize >= 0)
            // Rounds up to whole blocks: 300 bytes gives (300+127)/128 = 3 blocks of 128, 128 and
            // 44 bytes.
            val blockCount = if (totalSize == 0) 0 else ((totalSize + 127L) / BLOCK_SIZE).toInt()
            for (blockIndex in 0 until blockCount) {
                checkCancelled()
                val imageSize = firmware.tracker.size
                require(blockIndex >= 0)
                require(imageSize >= 0)
                require(blockIndex < (if (imageSize == 0) 0 else ((imageSize + 127L) / BLOCK_SIZE).toInt()))
                val offset = blockIndex * BLOCK_SIZE
                val length = minOf(BLOCK_SIZE, imageSize - offset)
                // The payload is always BLOCK_SIZE bytes, so a short final block still goes out as
                // a full-size frame.
                val payload = ByteArray(BLOCK_SIZE)
                firmware.tracker.copyChunk(offset, length, payload)
                try {
                    require(blockIndex >= 0)
                    // Only the low 8 bits of the index are sent, so block 256 goes on the wire as
                    // index 0.
                    val frame = ScreenLayout.buildIndexedFrame(TOOL_CHANNEL, COMMAND_WRITE, blockIndex and 0xFF, payload)
                    sendWithRetry(frame, blockTimeout, blockIndex)
                } finally {
                    payload.clear()
                }
                // Bytes done are capped at the image size: block 2 of a 300-byte image reports
                // min(300, 384) = 300.
                progressListener(
                    DisIapProgress(state, minOf(firmware.tracker.size, (blockIndex + 1) * BLOCK_SIZE), firmware.tracker.size, blockIndex),
                )
            }

            checkCancelled()
            state = WriteState.CRC
            val crc = firmware.crc
            val crcFrame = ScreenLayout.buildFrame(
                TOOL_CHANNEL,
                COMMAND_CRC,
                4,
                byteArrayOf(
                    crc.toByte(),
                    (crc ushr 8).toByte(),
                    (crc ushr 16).toByte(),
                    (crc ushr 24).toByte(),
                ),
            )
            sendWithRetry(crcFrame, crcTimeout, null)
            progressListener(
                DisIapProgress(state, firmware.tracker.size, firmware.tracker.size, null),
            )

            state = WriteState.RESET
            // The reset frame is sent once with send, with no reply awaited and no retry.
            val resetFrame = ScreenLayout.buildFrame(TOOL_CHANNEL, COMMAND_RESET, 0x0C, null)
            val encodedReset = try {
                codec.encode(resetFrame)
            } finally {
                // The plain frame is zeroed even if encoding throws.
                resetFrame.fill(0)
            }
            try {
                session.send(encodedReset)
            } finally {
                encodedReset.clear()
            }

            progressListener(DisIapProgress(state, firmware.tracker.size, firmware.tracker.size, null))
            state = WriteState.COMPLETE
            progressListener(DisIapProgress(state, firmware.tracker.size, firmware.tracker.size, null))
        } catch (cause: Throwable) {
            state = WriteState.FAILED
            throw cause
        }
    }

    public fun cancel() {
        cancelled = true
    }

    private fun checkCancelled() {
        if (cancelled) {
            throw FlashCancelledException()
        }
    }

    // Yields a response only for replies to IAP commands; other frames give null.
    override fun decodeCandidateResponse(bytes: ByteArray): IapCandidateResponse? {
        var response: IapCandidateResponse? = null
        val plain = try {
            codec.decode(bytes)
        } catch (e: CodecException) {
            return null
        } catch (e: MalformedFrameException) {
            return null
        }
        try {
            val parsed = try {
                ScreenLayout.parseFrame(plain)
            } catch (e: MalformedFrameException) {
                return null
            }
            try {
                if (parsed.channel == TOOL_CHANNEL) {
                    val command = parsed.command
                    // Channel and command must both match; frames that fail to decode or parse,
                    // and any other channel or command, give null.
                    if (command in 7..11 || command in 118..120) {
                        response = IapCandidateResponse(parsed.status)
                    }
                }
            } finally {
                parsed.close()
            }
        } finally {
            // Because of this finally, the plaintext is wiped even when parseFrame fails and the
            // function returns early.
            plain.fill(0)
        }
        return response
    }

    /**
     * Takes ownership of frame and clears it on exit. A reply with a nonzero status throws
     * IapStatusException, and a zero status returns.
     */
    private suspend fun sendWithRetry(frame: ByteArray, timeout: Long, index: Int?) {
        try {
            var attempt = 0
            while (true) {
                if (attempt > 0) {
                    // A reply may arrive after its wait timed out; accept a queued one before resending.
                    var stale: IapCandidateResponse? = null
                    var polls = 0
                    // Up to DRAIN_LIMIT queued frames that are not replies are discarded and
                    // zeroed. Reading stops at the first reply or when the queue is empty.
                    while (polls < DRAIN_LIMIT) {
                        val queued = session.inbound.tryReceive().getOrNull() ?: break
                        stale = try {
                            decodeCandidateResponse(queued)
                        } finally {
                            queued.fill(0)
                        }
                        if (stale != null) {
                            break
                        }
                        polls++
                    }
                    // The budget is checked after draining, so a reply that arrives late after the
                    // fifth timeout is still accepted. Tracing the counter: timeouts raise attempt
                    // from 0 to 5, so at most five sends are made.
                    if (stale == null && attempt >= MAX_SENDS) {
                        throw IapTimeoutException("DIS IAP exhausted the five-send silent-timeout budget")
                    }
                    if (stale != null) {
                        if (stale.status != 0) {
                            throw IapStatusException(state, stale.status)
                        }
                        return
                    }
                }

                val encoded = codec.encode(frame)
                val reply = try {
                    session.exchange(encoded, timeout, {}, ::decodeCandidateResponse)
                } finally {
                    encoded.clear()
                }
                when (reply) {
                    IapReplyTimeout -> {
                        // A timeout is the only point where cancellation can stop the retry loop.
                        checkCancelled()
                        attempt++
                    }
                    is IapReplyReceived -> {
                        val response = reply.response
                        if (response.status != 0) {
                            throw IapStatusException(state, response.status)
                        }
                        return
                    }
                }
            }
        } finally {
            frame.clear()
        }
    }

    private companion object {
        /**
         * Must match the +127 rounding in flash, which computes the block count as a ceiling
         * division by 128.
         */
        const val BLOCK_SIZE = 128
        /**
         * The total number of sends of one frame, counting the first.
         */
        const val MAX_SENDS = 5
        const val DRAIN_LIMIT = 64
        const val TOOL_CHANNEL = 1
        const val COMMAND_BEGIN = 7
        const val COMMAND_WRITE = 8
        const val COMMAND_CRC = 9
        const val COMMAND_RESET = 10
    }
}
