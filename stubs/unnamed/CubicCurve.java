// Stand-in for the renamed Compose CubicBezierEasing: a cubic curve from (0,0) to (1,1) through two control points.
package unnamed;

public final class CubicCurve implements Scope {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public CubicCurve(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    private static float bezier(float p1, float p2, float t) {
        float u = 1f - t;
        return 3f * u * u * t * p1 + 3f * u * t * t * p2 + t * t * t;
    }

    /** y at the x given: t found by bisection on x(t), which rises monotonically. */
    @Override
    public float transform(float fraction) {
        if (fraction <= 0f || fraction >= 1f) return fraction;
        float lo = 0f;
        float hi = 1f;
        for (int i = 0; i < 30; i++) {
            float t = (lo + hi) / 2f;
            if (bezier(a, c, t) < fraction) lo = t; else hi = t;
        }
        return bezier(b, d, (lo + hi) / 2f);
    }
}
