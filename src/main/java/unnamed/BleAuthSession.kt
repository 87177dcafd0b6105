package unnamed

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * Vehicle authentication over a ready BleConnection: PRE_COMM (plain) tells the board, the SN and
 * the 16-byte auth value that becomes the session key; SET_PWD is answered only after the rider
 * presses the vehicle's P key; AUTH carries the SN encrypted under the password key (the first 16
 * bytes of the 32-byte password). Commands are GEN2 0x5B, 0x5C and 0x5D; a nonzero status refuses.
 */
class BleAuthSession(private val link: BleConnection) : AutoCloseable {
    @JvmField val cipher = SessionCipher()
    @JvmField @Volatile var preCommResult: PreCommResult? = null
    @JvmField @Volatile var pwdSet = false
    @JvmField @Volatile var authSet = false
    @JvmField @Volatile var pendingCommand = 0
    @Volatile private var closed = false

    fun checkNotClosed() {
        check(!closed) { "BLE authentication session is closed" }
    }

    /**
     * Runs PRE_COMM, SET_PWD and AUTH and returns the authenticated SN, which must equal the
     * advertised one. listener hears each step, so a failure can be told by the last step heard.
     */
    suspend fun authenticate(advertisedSerial: String, password: ByteArray, timeouts: BleTimeouts, listener: (ConnectionState) -> Unit): String {
        checkNotClosed()
        listener(ConnectionState.PRE_COMM)
        val pre = exchange(cipher.encode(Frame.build(BoardId.BLE.code.toInt() and 0xFF, PRE_COMM, 0, ByteArray(0))),
            AuthCommand.PRE_COMM, PRE_COMM, timeouts.responseMs)
        // The reply carries the 14-character SN, then the 16-byte auth value.
        val auth = pre.payload.copyOfRange(minOf(SN_LENGTH, pre.payload.size), pre.payload.size)
        try {
            if (pre.payload.size != SN_LENGTH + 16) throw MalformedFrameException("PRE_COMM reply is malformed")
            val serial = String(pre.payload, 0, SN_LENGTH, Encodings.serialCharset)
            if (serial != advertisedSerial) throw IllegalArgumentException("Authenticated SN differs from GATT identity")
            cipher.startSnSession(auth)
            preCommResult = PreCommResult(pre.channel, serial)
        } finally {
            auth.fill(0)
            pre.close()
        }
        val result = preCommResult!!
        listener(ConnectionState.WAITING_FOR_P_KEY)
        exchange(cipher.encode(Frame.build(result.boardCode, SET_PWD, 0, ByteArray(0))),
            AuthCommand.SET_PASSWORD, SET_PWD, timeouts.pKeyMs).close()
        pwdSet = true
        listener(ConnectionState.AUTHENTICATING)
        exchange(activatePasswordAndEncryptAuth(password), AuthCommand.AUTH, AUTH, timeouts.responseMs).close()
        authSet = true
        listener(ConnectionState.ACCEPTED)
        return result.serial
    }

    /** Sends one wire frame and waits for the reply to its command; other frames are dropped. */
    private suspend fun exchange(wire: ByteArray, command: AuthCommand, code: Int, timeoutMs: Long): Frame {
        try {
            link.write(wire)
        } finally {
            wire.fill(0)
        }
        try {
            return withTimeout(timeoutMs) {
                while (true) {
                    val bytes = link.responses.receive()
                    val plain = try {
                        cipher.decode(bytes)
                    } finally {
                        bytes.fill(0)
                    }
                    val frame = try {
                        Frame.parse(plain)
                    } finally {
                        plain.fill(0)
                    }
                    if (frame.command != code) {
                        frame.close()
                        continue
                    }
                    if (frame.status != 0) {
                        frame.close()
                        throw BleException("${command.wireName} refused by the vehicle: status ${frame.status}", 6)
                    }
                    return@withTimeout frame
                }
                @Suppress("UNREACHABLE_CODE")
                throw IllegalStateException()
            }
        } catch (e: TimeoutCancellationException) {
            throw BleException("No ${command.wireName} reply from the vehicle", null)
        }
    }

    /**
     * Builds the encrypted AUTH frame (the body R8 moved to ResumableStep case 1): PRE_COMM done,
     * SET_PWD accepted and the cipher SECURE, in that order, before the password key changes.
     */
    fun activatePasswordAndEncryptAuth(password: ByteArray): ByteArray = ResumableStep(this).invoke(password) as ByteArray

    override fun close() {
        closed = true
        cipher.close()
    }

    private companion object {
        const val SN_LENGTH = 14
        const val PRE_COMM = 0x5B
        const val SET_PWD = 0x5C
        const val AUTH = 0x5D
    }
}
