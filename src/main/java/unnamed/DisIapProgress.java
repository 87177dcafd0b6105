/*
 * Immutable snapshot of a write's progress: the current phase, the bytes acknowledged against the
 * total, and an optional packet number. equals and hashCode cover all four fields and accept a
 * null packet number.
 */
package unnamed;

public final class DisIapProgress {
    public final WriteState phase;
    public final Integer packetNumber;
    public final int acknowledgedOriginalBytes;
    public final int totalOriginalBytes;

    public DisIapProgress(final WriteState phase, final int acknowledgedOriginalBytes, final int totalOriginalBytes, final Integer packetNumber) {
        this.phase = phase;
        this.acknowledgedOriginalBytes = acknowledgedOriginalBytes;
        this.totalOriginalBytes = totalOriginalBytes;
        this.packetNumber = packetNumber;
    }

    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DisIapProgress)) {
            return false;
        }
        final DisIapProgress disIapProgress = (DisIapProgress)o;
        // phase is compared by reference. packetNumber goes through ComparisonUtils.areEqual, so a
        // null packet number only equals another null.
        return this.phase == disIapProgress.phase && this.acknowledgedOriginalBytes == disIapProgress.acknowledgedOriginalBytes && this.totalOriginalBytes == disIapProgress.totalOriginalBytes && ComparisonUtils.areEqual(this.packetNumber, disIapProgress.packetNumber);
    }

    public final int hashCode() {
        // Folds phase, then acknowledged bytes, then total bytes through GattCloser.hashInt with
        // 31, and finally adds the packet number's hash, or 0 when it is null.
        final int n = GattCloser.hashInt(this.totalOriginalBytes, GattCloser.hashInt(this.acknowledgedOriginalBytes, this.phase.hashCode() * 31, 31), 31);
        final Integer packetNumber = this.packetNumber;
        int hashCode;
        if (packetNumber == null) {
            hashCode = 0;
        }
        else {
            hashCode = packetNumber.hashCode();
        }
        return n + hashCode;
    }

    public final String toString() {
        return "DisIapProgress(phase=" + this.phase + ", acknowledgedOriginalBytes=" + this.acknowledgedOriginalBytes + ", totalOriginalBytes=" + this.totalOriginalBytes + ", packetNumber=" + this.packetNumber + ")";
    }
}
