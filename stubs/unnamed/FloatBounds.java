// Stand-in for Kotlin's ClosedFloatRange (start..endInclusive); one value gives the empty-width range value..value.
package unnamed;

public final class FloatBounds {
    public final float start;
    public final float endInclusive;

    public FloatBounds(float value) {
        this(value, value);
    }

    public FloatBounds(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public boolean equals(Object other) {
        // Unlike Kotlin's ClosedFloatRange, where any two empty ranges are equal, two empty ranges
        // here are equal only when both bounds match.
        return other instanceof FloatBounds && start == ((FloatBounds) other).start && endInclusive == ((FloatBounds) other).endInclusive;
    }

    @Override
    public int hashCode() {
        return 31 * Float.hashCode(start) + Float.hashCode(endInclusive);
    }

    @Override
    public String toString() {
        return start + ".." + endInclusive;
    }
}
