// Stand-in for the renamed Compose Rect of four floats.
package unnamed;

public final class BoxValue {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public BoxValue(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
