// Stand-in: Compose's ColorFilter.tint of a colour.
package unnamed;

public class ColorTint {
    public final long color;

    public ColorTint(long color, int blendMode) {
        this.color = color;
    }
}
