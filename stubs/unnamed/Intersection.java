// Stand-in for the renamed Compose Rect a coordinate intersection gives.
package unnamed;

public final class Intersection {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Intersection(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
