// Stand-in for the renamed Compose border modifier: a stroke of width and brush along shape's outline.
package unnamed;

public final class BorderStyle implements ShadowStyle {
    public final float width;
    public final SolidFill brush;
    public final ColorSet shape;

    public BorderStyle(float width, SolidFill brush, ColorSet shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
    }
}
