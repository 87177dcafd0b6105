// Stand-in for the renamed Compose tween spec: a fixed duration with the fast-out-slow-in curve.
package unnamed;

public final class EasingSpec implements FloatAnimSpec {
    public final long durationNanos;

    public EasingSpec() {
        this(150);
    }

    public EasingSpec(int durationMillis) {
        this.durationNanos = durationMillis * 1_000_000L;
    }

    /** Cubic bezier (0.4, 0, 0.2, 1) at fraction t. */
    public static float ease(float t) {
        float lo = 0f, hi = 1f, s = t;
        for (int i = 0; i < 20; i++) {
            s = (lo + hi) / 2f;
            float x = 3 * (1 - s) * (1 - s) * s * 0.4f + 3 * (1 - s) * s * s * 0.2f + s * s * s;
            if (x < t) lo = s; else hi = s;
        }
        return 3 * (1 - s) * s * s + s * s * s;
    }

    @Override
    public long totalDurationNanos(float start, float end, float initialVelocity) {
        return durationNanos;
    }

    @Override
    public float valueAtNanos(long time, float start, float end, float initialVelocity) {
        float t = durationNanos == 0 ? 1f : Math.min(1f, Math.max(0f, time / (float) durationNanos));
        return start + (end - start) * ease(t);
    }

    @Override
    public float velocityAtNanos(long time, float start, float end, float initialVelocity) {
        long step = 1_000_000L;
        return (valueAtNanos(time + step, start, end, initialVelocity) - valueAtNanos(time, start, end, initialVelocity)) * 1e9f / step;
    }
}
