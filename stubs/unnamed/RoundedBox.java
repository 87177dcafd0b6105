// Stand-in: the renamed Compose RoundRect: bounds and the x/y radius of each corner (top-left, top-right, bottom-right, bottom-left).
package unnamed;

import java.util.Arrays;

public final class RoundedBox {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    /** Eight values, x then y for each corner, in the order android.graphics.Path.addRoundRect takes them. */
    public final float[] radii;

    public RoundedBox(float left, float top, float right, float bottom, float[] radii) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.radii = radii;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedBox)) return false;
        RoundedBox b = (RoundedBox) o;
        return left == b.left && top == b.top && right == b.right && bottom == b.bottom && Arrays.equals(radii, b.radii);
    }

    @Override
    public int hashCode() {
        return 31 * java.util.Objects.hash(left, top, right, bottom) + Arrays.hashCode(radii);
    }
}
