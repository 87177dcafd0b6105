package unnamed

/** The TEA firmware container's header magic for RAW_MZPROVC1 ("RAW " + label MZ + "PROVC1"). */
object ProvcCodec {
    @JvmField val HEADER: ByteArray = "RAW MZPROVC1".toByteArray(Charsets.US_ASCII)
}

/**
 * How the decrypted payload is packed: format RAW_PROVC1 / RAW_MZPROVC1 (a 1024-byte PROVC1 header
 * over a TEA-encrypted body, zero-padded to 8 bytes) or RAW_IMAGE (a plain image starting with its
 * vector table); paddingBytes, the body's expected zero padding; checkWord, the complement of the
 * folded word sum.
 */
data class ContainerSpec(val format: String, val paddingBytes: Int, val checkWord: Int)

/** Chunking of the encrypted payload: chunkCount AES-GCM records, nonces from noncePrefix. */
open class PayloadContainer(@JvmField val chunkCount: Int, @JvmField val noncePrefix: ByteArray) {
    override fun equals(other: Any?) = other is PayloadContainer && chunkCount == other.chunkCount && noncePrefix.contentEquals(other.noncePrefix)
    override fun hashCode() = chunkCount * 31 + noncePrefix.contentHashCode()
    override fun toString() = "PayloadContainer(chunkCount=$chunkCount)"
}

class ChunkingSpec(chunkCount: Int, noncePrefix: ByteArray) : PayloadContainer(chunkCount, noncePrefix)

/** The payload's data key, wrapped (a compact JWE, ASCII) to the installation's response key, by that key's id. */
class WrappedDek(@JvmField val keyId: String, @JvmField val ciphertext: ByteArray) {
    override fun equals(other: Any?) = other is WrappedDek && keyId == other.keyId && ciphertext.contentEquals(other.ciphertext)
    override fun hashCode() = keyId.hashCode() * 31 + ciphertext.contentHashCode()
}

class TeaContainerException(message: String, cause: Throwable?) : IllegalArgumentException(message, cause)

/** Checks the decrypted firmware in the tracker against its container: header, lengths, CRC, padding, word sum. */
object TeaContainer {
    @JvmStatic
    fun validate(tracker: ProgressTracker, container: ContainerSpec) {
        val sink: ByteSink = when (container.format) {
            "RAW_PROVC1", "RAW_MZPROVC1" -> PayloadVerifier(container.format, container.paddingBytes)
            "RAW_IMAGE" -> HeaderBuffer(true)
            else -> throw TeaContainerException("Unsupported firmware container ${container.format}", null)
        }
        val chunk = ByteArray(4096)
        try {
            sink.use {
                var offset = 0
                while (offset < tracker.size) {
                    val length = minOf(chunk.size, tracker.size - offset)
                    tracker.copyChunk(offset, length, chunk)
                    it.write(length, chunk)
                    offset += length
                }
                it.verify(container.checkWord)
            }
        } catch (e: FrameException) {
            throw TeaContainerException("Firmware container ${e.message}", e)
        } finally {
            chunk.fill(0)
        }
    }
}
