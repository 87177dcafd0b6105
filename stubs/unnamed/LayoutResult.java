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

    /** The paragraphs the lines hold (the proxy itself). */
    public final LayoutResult paragraphs = this;

    /** A zero-width rectangle at offset's horizontal position, spanning its line. */
    public BoxBounds getCursorRect(int offset) {
        android.text.Layout platform = layout.lines.platformLayout;
        int line = platform.getLineForOffset(offset);
        float x = platform.getPrimaryHorizontal(offset);
        return new BoxBounds(x, platform.getLineTop(line), x, platform.getLineBottom(line));
    }
}
