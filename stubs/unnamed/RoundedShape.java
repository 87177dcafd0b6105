// Stand-in for the renamed Compose RoundedCornerShape: all four corners rounded by a radius in dp.
package unnamed;

import android.graphics.Path;

public final class RoundedShape implements ShapeSpec {
    public final float radius;

    public RoundedShape(float radius) {
        this.radius = radius;
    }

    /**
     * Gives a platform Path, not a Compose Outline, and takes no layout direction.
     */
    @Override
    public Path outline(float width, float height, float density) {
        Path path = new Path();
        float r = Math.min(radius * density, Math.min(width, height) / 2f);
        path.addRoundRect(0f, 0f, width, height, r, r, Path.Direction.CW);
        return path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RoundedShape && ((RoundedShape) other).radius == radius;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(radius);
    }

    @Override
    public String toString() {
        return "RoundedCornerShape(" + radius + ".dp)";
    }
}
