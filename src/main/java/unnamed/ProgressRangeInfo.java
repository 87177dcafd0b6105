/*
 * Immutable progress value with its FloatBounds range, compared field by field; unspecified is 0
 * within FloatBounds(0.0F).
 */
package unnamed;

public final class ProgressRangeInfo {
    public static final ProgressRangeInfo unspecified = new ProgressRangeInfo(0.0F, new FloatBounds(0.0F));
    public final float current;
    public final FloatBounds range;

    public ProgressRangeInfo(float current, FloatBounds range) {
        this.current = current;
        this.range = range;
        // NaN is refused, because equals compares current with == and a NaN value would never
        // match a copy.
        if (Float.isNaN(current)) {
            ExceptionThrower.throwIllegalArgumentMessage("current must not be NaN");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ProgressRangeInfo) {
            ProgressRangeInfo progressRangeInfo = (ProgressRangeInfo) other;
            if (this.current == progressRangeInfo.current && this.range.equals(progressRangeInfo.range)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computed as (hash(current) * 31 + range.hashCode()) * 31.
        int i = Float.hashCode(this.current) * 31;
        return (this.range.hashCode() + i) * 31;
    }

    @Override
    public final String toString() {
        // steps is always printed as 0; no step count is stored.
        return "ProgressBarRangeInfo(current=" + this.current + ", range=" + this.range + ", steps=0)";
    }
}
