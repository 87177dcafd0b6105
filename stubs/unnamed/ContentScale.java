// Stand-in for the renamed Compose ContentScale: the scale of a painter's intrinsic size into the space given (DEFAULT fits inside).
package unnamed;

public final class ContentScale {
    public static final ContentScale DEFAULT = new ContentScale();

    public float scale(float srcWidth, float srcHeight, float dstWidth, float dstHeight) {
        return Math.min(dstWidth / srcWidth, dstHeight / srcHeight);
    }

    @Override
    public String toString() {
        return "Fit";
    }
}
