// Stand-in for the renamed Compose background draw: fills shape with the colour color gives at draw time.
package unnamed;

public final class ShapeFill {
    public final int kind;
    public final ColorSet shape;
    public final ColorSupplier color;

    public ShapeFill(int kind, ColorSet shape, ColorSupplier color) {
        this.kind = kind;
        this.shape = shape;
        this.color = color;
    }
}
