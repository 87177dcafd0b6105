// Stand-in for the renamed Compose Shadow: packed colour, packed offset, blur radius.
package unnamed;

/**
 * Compose's Shadow constructor defaults to black, a zero offset and no blur; this stub has no
 * defaults, so both constructors need all three values.
 */
public final class Shadow {
    public final long color;
    public final long offset;
    public final float blurRadius;

    public Shadow(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Shadow && ((Shadow) other).color == color && ((Shadow) other).offset == offset
                && ((Shadow) other).blurRadius == blurRadius;
    }

    @Override
    public int hashCode() {
        return (Long.hashCode(color) * 31 + Long.hashCode(offset)) * 31 + Float.hashCode(blurRadius);
    }

    public Shadow(float blurRadius, long color, long offset) {
        this(color, offset, blurRadius);
    }
}
