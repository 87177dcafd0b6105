// Stand-in for the renamed Compose TextLayoutResultProxy: the laid-out lines and the map from window to text position.
package unnamed;

public class LayoutResult {
    public final LineLayout layout;
    public long origin;

    public LayoutResult(LineLayout layout) {
        this.layout = layout;
    }

    /** A packed window offset as the text's own position. */
    public long toLocal(long position) {
        float x = Float.intBitsToFloat((int) (position >> 32)) - Float.intBitsToFloat((int) (origin >> 32));
        float y = Float.intBitsToFloat((int) position) - Float.intBitsToFloat((int) origin);
        return DrawingScope.packFloats(x, y);
    }
}
