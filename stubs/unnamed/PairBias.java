// Stand-in for Compose's BiasAlignment: horizontal and vertical bias, -1 start/top, 0 center, 1 end/bottom.
// Stand-in for the renamed Compose BiasAlignment: horizontal and vertical bias, -1 start/top to 1 end/bottom.
package unnamed;

public final class PairBias extends Alignment {
    public final float horizontal;
    public final float vertical;

    public PairBias(float horizontal, float vertical) {
        super(0);
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.horizontalBias = horizontal;
        this.verticalBias = vertical;
    }

    /** The same biases under the names other callers read. */
    public final float horizontalBias;
    public final float verticalBias;

    /** Offset of a box of size inside space, packed x high and y low. */
    public long align(int width, int height, int spaceWidth, int spaceHeight) {
        int x = Math.round((spaceWidth - width) / 2f * (1 + horizontalBias));
        int y = Math.round((spaceHeight - height) / 2f * (1 + verticalBias));
        return ((long) x << 32) | (y & 0xffffffffL);
    }

    /** align() on packed sizes; the horizontal bias is mirrored right to left. */
    @Override
    public long combine(long size, long space, nh0 direction) {
        float h = direction.ordinal == 1 ? -horizontalBias : horizontalBias;
        return new PairBias(h, verticalBias).align((int) (size >> 32), (int) size, (int) (space >> 32), (int) space);
    }
}
