// Stand-in for Compose's ScrollingLogic: one axis, maybe reversed, and whether it may still scroll.
package unnamed;

public class ScrollingLogic {
    public final boolean vertical;
    public final boolean reverse;
    public g70 h;

    public ScrollingLogic(boolean vertical, boolean reverse, g70 mayScroll) {
        this.vertical = vertical;
        this.reverse = reverse;
        this.h = mayScroll;
    }

    /** Reverses a delta when the axis is reversed. */
    public float h(float delta) {
        return reverse ? -delta : delta;
    }

    public float d(float delta) {
        return h(delta);
    }

    /** A delta on the axis as a packed Offset. */
    public long e(float delta) {
        return vertical ? OffsetUtils.pack(0f, delta) : OffsetUtils.pack(delta, 0f);
    }

    /** The axis part of a packed Offset. */
    public float g(long offset) {
        return vertical ? OffsetUtils.y(offset) : OffsetUtils.x(offset);
    }
}
