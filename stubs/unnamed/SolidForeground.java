// Stand-in: a text foreground of one packed colour, or of a brush at an alpha.
package unnamed;

import java.util.Objects;

public final class SolidForeground implements ForegroundStyle {
    public final long color;
    public final Brush brush;
    public final float alpha;

    public SolidForeground(long color) {
        this(color, null, ColorValue.alpha(color));
    }

    public SolidForeground(long color, Brush brush, float alpha) {
        this.color = color;
        this.brush = brush;
        this.alpha = alpha;
    }

    @Override public long getColor() { return color; }
    @Override public Brush getBrush() { return brush; }
    @Override public float getAlpha() { return alpha; }

    @Override
    public boolean equals(Object other) {
        return other instanceof SolidForeground && ((SolidForeground) other).color == color
                && Objects.equals(((SolidForeground) other).brush, brush) && Float.compare(((SolidForeground) other).alpha, alpha) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, brush, alpha);
    }
}
