// Stand-in for the renamed Compose ContentScale (DEFAULT: fit inside).
package unnamed;

public final class ContentScale {
    public static final ContentScale DEFAULT = new ContentScale();

    @Override
    public String toString() {
        return "Fit";
    }
}
