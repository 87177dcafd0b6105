// Stand-in for Compose's BorderStroke: a width and the brush it is drawn with (the host does not draw it).
package unnamed;

public final class BorderSpec {
    public final float width;
    public final Object brush;

    public BorderSpec(float width, Object brush) {
        this.width = width;
        this.brush = brush;
    }
}
