// Stand-in for the renamed Compose Rgb colour space: what a platform ColorSpace.Rgb is built from (sRGB parameters by default).
package unnamed;

public final class RgbColorSpace {
    public interface Transfer {
        double transfer(double x);
    }

    public static final class WhitePoint {
        public final float x;
        public final float y;

        public WhitePoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float[] toXyz() {
            return new float[] {x / y, 1f, (1f - x - y) / y};
        }
    }

    public static final class TransferCoefficients {
        public final double gamma, a, b, c, d, e, f;

        public TransferCoefficients(double gamma, double a, double b, double c, double d, double e, double f) {
            this.gamma = gamma;
            this.a = a;
            this.b = b;
            this.c = c;
            this.d = d;
            this.e = e;
            this.f = f;
        }
    }

    public final String name;
    public final float[] primaries = {0.64f, 0.33f, 0.3f, 0.6f, 0.15f, 0.06f};
    public final WhitePoint whitePoint = new WhitePoint(0.3127f, 0.329f);
    public final TransferCoefficients transferCoefficients = new TransferCoefficients(2.4, 1 / 1.055, 0.055 / 1.055, 1 / 12.92, 0.04045, 0, 0);
    /**
     * A single NaN here, not the nine-value RGB-to-XYZ matrix that Compose's Rgb derives from its
     * primaries and white point.
     */
    public final float[] transform = {Float.NaN};
    public final Transfer oetf = x -> x <= 0.0031308 ? x * 12.92 : 1.055 * Math.pow(x, 1 / 2.4) - 0.055;
    public final Transfer eotf = x -> x <= 0.04045 ? x / 12.92 : Math.pow((x + 0.055) / 1.055, 2.4);
    public final float min = 0f;
    public final float max = 1f;

    public RgbColorSpace(String name) {
        this.name = name;
    }
}
