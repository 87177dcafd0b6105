// Stand-in: a renamed Compose text helper giving the x position of a caret offset on its line.
package unnamed;

import android.text.Layout;

public final class PositionCalc {
    private final TextLayoutHolder holder;

    public PositionCalc(TextLayoutHolder holder) {
        this.holder = holder;
    }

    /** upstream: an offset that ends a line is placed at that line's end, not at the next line's start. */
    public float horizontalPos(int offset, boolean upstream, boolean cache, boolean primary) {
        Layout layout = holder.layout;
        if (upstream && offset > 0 && layout.getLineForOffset(offset - 1) != layout.getLineForOffset(offset)) {
            int line = layout.getLineForOffset(offset - 1);
            return (layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT) == primary ? layout.getLineRight(line) : layout.getLineLeft(line);
        }
        return primary ? layout.getPrimaryHorizontal(offset) : layout.getSecondaryHorizontal(offset);
    }
}
