// Stand-in for the renamed Compose tween spec: a duration and a delay in milliseconds and an easing curve.
package unnamed;

public class StyleSpec implements FloatAnimSpec {
    public final long durationNanos;
    public final long delayNanos;
    public final Scope easing;

    public StyleSpec(int durationMillis, int delayMillis, Scope easing) {
        this.durationNanos = durationMillis * 1_000_000L;
        this.delayNanos = delayMillis * 1_000_000L;
        this.easing = easing;
    }

    @Override
    public long totalDurationNanos(float start, float end, float initialVelocity) {
        return delayNanos + durationNanos;
    }

    @Override
    public float valueAtNanos(long time, float start, float end, float initialVelocity) {
        long played = time - delayNanos;
        float t = durationNanos == 0 ? 1f : Math.min(1f, Math.max(0f, played / (float) durationNanos));
        return start + (end - start) * easing.transform(t);
    }

    /**
     * Forward 1 ms difference; Compose's FloatTweenSpec differences the previous millisecond and
     * returns initialVelocity at time zero.
     */
    @Override
    public float velocityAtNanos(long time, float start, float end, float initialVelocity) {
        long step = 1_000_000L;
        return (valueAtNanos(time + step, start, end, initialVelocity) - valueAtNanos(time, start, end, initialVelocity)) * 1e9f / step;
    }
}
