// Stand-in for the renamed Compose drawBehind modifier element carrying a ShapeFill.
package unnamed;

public final class DrawWithStyle implements ShadowStyle {
    public final ShapeFill fill;

    public DrawWithStyle(ShapeFill fill) {
        this.fill = fill;
    }
}
