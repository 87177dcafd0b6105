package unnamed;

public abstract class BitFlags {
    public final boolean bit0Clear;
    public final boolean bit1Clear;

    /**
     * Each flag is true when its bit is unset; flags 2 gives bit0Clear true, bit1Clear false.
     */
    public BitFlags(int flags) {
        bit0Clear = (flags & 1) == 0;
        bit1Clear = (flags & 2) == 0;
    }

    /** A path node that is a cubic curve (its control point can be reflected by the next). */
    public boolean isCurve() {
        return bit0Clear;
    }

    /** A path node that is a quadratic curve. */
    public boolean isQuad() {
        return bit1Clear;
    }
}
