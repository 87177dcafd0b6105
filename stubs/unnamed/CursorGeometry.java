// Stand-in for the renamed Compose cursor-rect helper: the cursor's rect inside the scrolled text (x, y, width, height).
package unnamed;

public final class CursorGeometry {
    public static Bounds cursorRectInScroller(PlacementScope scope, int cursorOffset, MappedText text, TextLayoutData layout, boolean rtl, int width) {
        Bounds rect = new Bounds();
        if (layout != null) {
            int offset = text.offsetMap.originalToTransformed(cursorOffset);
            int line = layout.layout.getLineForOffset(offset);
            rect.x = Math.round(layout.layout.getPrimaryHorizontal(offset));
            rect.y = layout.layout.getLineTop(line);
            rect.height = layout.layout.getLineBottom(line) - rect.y;
        }
        rect.width = 2;
        return rect;
    }
}
