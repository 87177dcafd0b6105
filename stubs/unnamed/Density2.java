// Stand-in: the renamed Compose IntRect (left, top, right, bottom in whole pixels).
package unnamed;

public final class Density2 {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Density2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
