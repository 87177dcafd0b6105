/*
 * An immutable float bias. Equality uses Float.compare, so NaN equals NaN and 0.0f differs from
 * -0.0f, which matches Float.hashCode. toString renders a value such as Vertical(bias=0.5).
 */
package unnamed;

public final class VerticalBias {
    public final float bias;

    public VerticalBias(float bias) {
        this.bias = bias;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VerticalBias)) {
            return false;
        } else {
            VerticalBias that = (VerticalBias) other;
            return Float.compare(this.bias, that.bias) == 0;
        }
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Vertical(bias=");
        float bias = this.bias;
        builder.append(bias);
        return builder.append(')').toString();
    }
}
