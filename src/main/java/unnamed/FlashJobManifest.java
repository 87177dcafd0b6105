/*
 * Holds every parameter of one firmware flash job as an immutable value: job and artifact
 * identifiers, the payload's size and SHA-256, two device check codes, the packet layout,
 * container, chunking and wrapped-key specs, the payload location and the expiry. equals and
 * hashCode cover every field. hashCode also folds in the fixed board id, packet size and transfer
 * mode that toString prints. Every reference field except sourceFlashJobId is dereferenced in
 * equals and hashCode, so callers must supply non-null values for them.
 */
package unnamed;

import java.time.Instant;

public final class FlashJobManifest {
    public final String jobId;
    public final FlashMode operation;
    public final String firmwareId;
    public final String artifactId;
    public final String pairedRestoreArtifactId;
    /**
     * The only reference field that equals and hashCode treat as possibly null; a null here
     * contributes 0 to the hash.
     */
    public final String sourceFlashJobId;
    public final long size;
    public final String sha256;
    /**
     * Kept as a signed int but printed as its unsigned 32-bit value by toString; the verify code
     * below is handled the same way.
     */
    public final int iapCrc;
    public final int verifyCode;
    public final long packetCount;
    public final int lastPacketBytes;
    public final int lastPacketPaddingBytes;
    public final ContainerSpec container;
    public final ChunkingSpec chunking;
    public final WrappedDek wrappedDek;
    public final String payloadPath;
    public final String payloadContentType;
    public final Instant expiresAt;
    public final String releaseSigningKid;

    public FlashJobManifest(String jobId, FlashMode operation, String firmwareId, String artifactId, String pairedRestoreArtifactId, String sourceFlashJobId, long size, String sha256, int iapCrc, int verifyCode, long packetCount, int lastPacketBytes, int lastPacketPaddingBytes, ContainerSpec container, ChunkingSpec chunking, WrappedDek wrappedDek, String payloadPath, String payloadContentType, Instant expiresAt, String releaseSigningKid) {
        this.jobId = jobId;
        this.operation = operation;
        this.firmwareId = firmwareId;
        this.artifactId = artifactId;
        this.pairedRestoreArtifactId = pairedRestoreArtifactId;
        this.sourceFlashJobId = sourceFlashJobId;
        this.size = size;
        this.sha256 = sha256;
        this.iapCrc = iapCrc;
        this.verifyCode = verifyCode;
        this.packetCount = packetCount;
        this.lastPacketBytes = lastPacketBytes;
        this.lastPacketPaddingBytes = lastPacketPaddingBytes;
        this.container = container;
        this.chunking = chunking;
        this.wrappedDek = wrappedDek;
        this.payloadPath = payloadPath;
        this.payloadContentType = payloadContentType;
        this.expiresAt = expiresAt;
        this.releaseSigningKid = releaseSigningKid;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlashJobManifest)) {
            return false;
        }
        FlashJobManifest that = (FlashJobManifest) other;
        // Fields are checked in declaration order and the first mismatch ends the check;
        // sourceFlashJobId goes through a null-tolerant comparison, while the other references are
        // compared with equals on this object's fields.
        return this.jobId.equals(that.jobId) && this.operation == that.operation && this.firmwareId.equals(that.firmwareId) && this.artifactId.equals(that.artifactId) && this.pairedRestoreArtifactId.equals(that.pairedRestoreArtifactId) && ComparisonUtils.areEqual(this.sourceFlashJobId, that.sourceFlashJobId) && this.size == that.size && this.sha256.equals(that.sha256) && this.iapCrc == that.iapCrc && this.verifyCode == that.verifyCode && this.packetCount == that.packetCount && this.lastPacketBytes == that.lastPacketBytes && this.lastPacketPaddingBytes == that.lastPacketPaddingBytes && this.container.equals(that.container) && this.chunking.equals(that.chunking) && this.wrappedDek.equals(that.wrappedDek) && this.payloadPath.equals(that.payloadPath) && this.payloadContentType.equals(that.payloadContentType) && this.expiresAt.equals(that.expiresAt) && this.releaseSigningKid.equals(that.releaseSigningKid);
    }

    @Override
    public final int hashCode() {
        // Each field is folded in declaration order, with 31 passed as the multiplier at every
        // step, so the result depends on field order as well as field values.
        int headerHash = (this.operation.hashCode() + (this.jobId.hashCode() * 31)) * 31;
        int idsHash = GattCloser.hashString(GattCloser.hashString(GattCloser.hashString(headerHash, 31, this.firmwareId), 31, this.artifactId), 31, this.pairedRestoreArtifactId);
        String sourceId = this.sourceFlashJobId;
        // A null source job id adds nothing before the size is folded in.
        int sizeHash = GattCloser.hashLong(this.size, (idsHash + (sourceId == null ? 0 : sourceId.hashCode())) * 31, 31);
        // The fixed board id, packet size and transfer mode take part in the hash
        int codesHash = GattCloser.hashInt(1, GattCloser.hashInt(128, GattCloser.hashInt(1, GattCloser.hashInt(this.verifyCode, GattCloser.hashInt(this.iapCrc, GattCloser.hashString(sizeHash, 31, this.sha256), 31), 31), 31), 31), 31);
        // The packet layout is folded after the constants, then the container, chunking and key
        // specs, and finally the payload path, content type, expiry and signing key id.
        int packetHash = GattCloser.hashInt(this.lastPacketPaddingBytes, GattCloser.hashInt(this.lastPacketBytes, GattCloser.hashLong(this.packetCount, codesHash, 31), 31), 31);
        return this.releaseSigningKid.hashCode() + ((this.expiresAt.hashCode() + GattCloser.hashString(GattCloser.hashString((this.wrappedDek.hashCode() + ((this.chunking.hashCode() + ((this.container.hashCode() + packetHash) * 31)) * 31)) * 31, 31, this.payloadPath), 31, this.payloadContentType)) * 31);
    }

    @Override
    public final String toString() {
        // Masking with 0xFFFFFFFF widens to long and keeps the low 32 bits, so a CRC stored as -1
        // prints as 4294967295.
        String iapCrcText = String.valueOf(this.iapCrc & 4294967295L);
        String verifyCodeText = String.valueOf(this.verifyCode & 4294967295L);
        StringBuilder sb = new StringBuilder("FlashJobManifest(jobId=");
        sb.append(this.jobId);
        sb.append(", operation=");
        sb.append(this.operation);
        sb.append(", firmwareId=");
        sb.append(this.firmwareId);
        sb.append(", artifactId=");
        sb.append(this.artifactId);
        sb.append(", pairedRestoreArtifactId=");
        sb.append(this.pairedRestoreArtifactId);
        sb.append(", sourceFlashJobId=");
        sb.append(this.sourceFlashJobId);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", sha256=");
        sb.append(this.sha256);
        sb.append(", iapCrc=");
        sb.append(iapCrcText);
        sb.append(", verifyCode=");
        sb.append(verifyCodeText);
        // These three constants are literals rather than fields, and they match the 1, 128 and 1
        // that hashCode folds in.
        sb.append(", boardId=1, packetSize=128, transMode=1, packetCount=");
        sb.append(this.packetCount);
        sb.append(", lastPacketBytes=");
        sb.append(this.lastPacketBytes);
        sb.append(", lastPacketPaddingBytes=");
        sb.append(this.lastPacketPaddingBytes);
        sb.append(", container=");
        sb.append(this.container);
        sb.append(", chunking=");
        sb.append(this.chunking);
        sb.append(", wrappedDek=");
        sb.append(this.wrappedDek);
        sb.append(", payloadPath=");
        sb.append(this.payloadPath);
        sb.append(", payloadContentType=");
        sb.append(this.payloadContentType);
        sb.append(", expiresAt=");
        sb.append(this.expiresAt);
        sb.append(", releaseSigningKid=");
        sb.append(this.releaseSigningKid);
        sb.append(")");
        return sb.toString();
    }
}
