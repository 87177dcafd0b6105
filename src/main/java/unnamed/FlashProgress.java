package unnamed;

/** Progress of a flashing operation. */
public final class FlashProgress {
    public final FlashStep phase;
    public final float fraction;
    public final long elapsedMillis;
    public final Long etaMillis;
    public final long sizeBytes;

    public FlashProgress(FlashStep phase, float fraction, long elapsedMillis, Long etaMillis, long sizeBytes) {
        // A null phase throws NullPointerException here.
        phase.getClass();
        this.phase = phase;
        this.fraction = fraction;
        this.elapsedMillis = elapsedMillis;
        this.etaMillis = etaMillis;
        this.sizeBytes = sizeBytes;
    }

    /** Progress of the write as the IAP progress reports it (ValueCallback): a step and its fraction, no time or size yet. */
    public FlashProgress(FlashStep phase, float fraction) {
        this(phase, fraction, 0L, null, 0L);
    }

    /** Progress in the preparing phase; bit 16 of {@code mask} drops the given size. */
    public FlashProgress(long sizeBytes, int mask) {
        // Any mask with the 16 bit set, such as 16 or 17, gives size 0. Fraction and elapsed time
        // always start at 0, with no ETA.
        this(FlashStep.PREPARING, 0f, 0L, null, (mask & 16) != 0 ? 0L : sizeBytes);
    }

    /** Copy keeping the size; bit 1 of {@code mask} keeps the current phase. */
    public static FlashProgress copy(FlashProgress self, FlashStep phase, float fraction,
                                     long elapsedMillis, Long etaMillis, int mask) {
        // With mask 1 the passed phase is ignored. The size always comes from self and cannot be
        // changed by a copy.
        FlashStep newPhase = (mask & 1) != 0 ? self.phase : phase;
        long sizeBytes = self.sizeBytes;
        // Self and the resulting phase must both be non-null.
        self.getClass();
        newPhase.getClass();
        return new FlashProgress(newPhase, fraction, elapsedMillis, etaMillis, sizeBytes);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FlashProgress)) return false;
        FlashProgress that = (FlashProgress) other;
        if (this.phase != that.phase) return false;
        // Float.compare makes NaN equal to NaN and treats 0.0 and -0.0 as different.
        if (Float.compare(this.fraction, that.fraction) != 0) return false;
        if (this.elapsedMillis != that.elapsedMillis) return false;
        // etaMillis may be null; the preparing constructor passes null.
        if (!Equality.k(this.etaMillis, that.etaMillis)) return false;

        return this.sizeBytes == that.sizeBytes;
    }

    @Override
    public final int hashCode() {
        // Fields are mixed in declaration order with a multiplier of 31.
        int result = phase.hashCode() * 31;
        int fractionHash = HashCombiner.a(fraction, result, 31);
        int elapsedHash = HashCombiner.e(elapsedMillis, fractionHash, 31);
        // A null ETA contributes 0.
        int etaHash = (elapsedHash + (etaMillis == null ? 0 : etaMillis.hashCode())) * 31;
        return Long.hashCode(sizeBytes) + etaHash;
    }

    @Override
    public final String toString() {
        return "FlashProgress(phase=" + phase + ", fraction=" + fraction +
                ", elapsedMillis=" + elapsedMillis + ", etaMillis=" + etaMillis +
                ", sizeBytes=" + sizeBytes + ")";
    }

    /** copy under the name the flash job calls. */
    public static FlashProgress copyOf(FlashProgress self, FlashStep phase, float fraction, long elapsedMillis, Long etaMillis, int mask) {
        return copy(self, phase, fraction, elapsedMillis, etaMillis, mask);
    }
}
