// Stand-in for the renamed Compose BorderStroke: a width in dp and a brush.
package unnamed;

public final class StrokeSpec {
    public final float width;
    public final SolidFill brush;

    public StrokeSpec(float width, SolidFill brush) {
        this.width = width;
        this.brush = brush;
    }
}
