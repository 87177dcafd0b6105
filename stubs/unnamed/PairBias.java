// Stand-in for Compose's BiasAlignment: horizontal and vertical bias, -1 start/top, 0 center, 1 end/bottom.
package unnamed;

public final class PairBias {
    public final float horizontal;
    public final float vertical;

    public PairBias(float horizontal, float vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
