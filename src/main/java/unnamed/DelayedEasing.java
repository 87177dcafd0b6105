/*
 * Animates a float from start to end: it stays at start for a delay, then follows an easing curve
 * over a fixed duration and holds at end afterwards. valueAtNanos does the interpolation, and
 * velocityAtNanos estimates speed by sampling valueAtNanos twice.
 */
package unnamed;

public final class DelayedEasing implements FloatAnimSpec {
    public final int durationMillis;
    public final Scope easing;
    public final long durationNanos;
    public final long delayNanos;

    /**
     * When durationMillis is 0, progress is 1 at every time, which also avoids a
     * division by zero.
     */
    public DelayedEasing(int durationMillis, int delayMillis, Scope delegateEasing) {
        this.durationMillis = durationMillis;
        // The long literal makes the multiplication run in long arithmetic, so large millisecond
        // counts do not overflow int; 300 ms becomes 300,000,000 ns.
        this.durationNanos = durationMillis * 1000000L;
        this.delayNanos = delayMillis * 1000000L;
        this.easing = delegateEasing;
    }

    @Override // unnamed.FloatAnimSpec
    public long totalDurationNanos(float start, float end, float initialVelocity) {
        return this.delayNanos + this.durationNanos;
    }

    @Override // unnamed.FloatAnimSpec
    public float velocityAtNanos(long time, float start, float end, float initialVelocity) {
        // Removes the delay, then clamps into [0, durationNanos], so times before the delay and
        // after the end both give a fixed sample point.
        long clampedTime = time - this.delayNanos;
        if (clampedTime < 0L) {
            clampedTime = 0L;
        }
        if (clampedTime > this.durationNanos) {
            clampedTime = this.durationNanos;
        }
        // At or before the end of the delay there is no earlier sample to difference against, so
        // the caller's initial velocity is returned unchanged.
        if (clampedTime == 0) return initialVelocity;
        // Difference over the last millisecond, scaled to units per second.
        return (valueAtNanos(clampedTime + this.delayNanos, start, end, initialVelocity) -
                valueAtNanos(clampedTime + this.delayNanos - 1000000, start, end, initialVelocity)) * 1000.0F;
    }

    @Override // unnamed.FloatAnimSpec
    public float valueAtNanos(long time, float start, float end, float initialVelocity) {
        long clampedTime = time - this.delayNanos;
        if (clampedTime < 0L) {
            clampedTime = 0L;
        }
        if (clampedTime > this.durationNanos) {
            clampedTime = this.durationNanos;
        }
        // Example: duration 300 ms, delay 100 ms, time 250 ms gives clamped 150 ms and progress
        // 0.5 before easing.
        float progress = this.durationMillis == 0 ? 1.0F : (float) clampedTime / this.durationNanos;
        float easedProgress = this.easing.transform(progress);
        // Eased progress 0 yields start and 1 yields end; values in between blend the two
        // linearly.
        return (easedProgress * end) + ((1.0F - easedProgress) * start);
    }
}
