// Stand-in for the renamed Compose tween spec: a fixed duration with the fast-out-slow-in curve (a StyleSpec without delay).
package unnamed;

public final class EasingSpec extends StyleSpec {
    public EasingSpec() {
        this(150);
    }

    public EasingSpec(int durationMillis) {
        super(durationMillis, 0, Easings.FAST_OUT_SLOW_IN);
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
}
