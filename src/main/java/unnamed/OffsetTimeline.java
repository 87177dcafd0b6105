/*
 * Wraps a TimedSpec so that it starts offset nanoseconds late. Before the offset, valueAt returns
 * the starting value and velocityAt returns its last argument; after it, both delegate with the
 * time shifted back by offset. The duration grows by offset, and infiniteness comes from the
 * delegate.
 */
package unnamed;

public final class OffsetTimeline implements TimedSpec {
    public final TimedSpec delegate;
    public final long offset;

    public OffsetTimeline(TimedSpec delegate, long offset) {
        this.delegate = delegate;
        this.offset = offset;
    }

    @Override
    public final boolean isInfinite() {
        return this.delegate.isInfinite();
    }

    @Override
    public final long durationNanos(VectorValue starting, VectorValue cycle, VectorValue delayTicks) {
        return this.delegate.durationNanos(starting, cycle, delayTicks) + this.offset;
    }

    @Override
    public final boolean equals(Object other) {
        // There is no identity shortcut; an instance still equals itself through the field checks.
        if (!(other instanceof OffsetTimeline)) {
            return false;
        } else {
            OffsetTimeline that = (OffsetTimeline) other;
            if (that.offset != this.offset) {
                return false;
            } else {
                return ComparisonUtils.areEqual(that.delegate, this.delegate);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.delegate.hashCode() * 31;
        return Long.hashCode(this.offset) + result;
    }

    @Override
    public final VectorValue velocityAt(long offsetNanos, VectorValue starting, VectorValue v0, VectorValue end) {
        // With an offset of 100 ns, a time of 250 ns asks the delegate for 150 ns, while a time of
        // 50 ns returns the last argument unchanged.
        return offsetNanos < this.offset ? end : this.delegate.velocityAt(offsetNanos - this.offset, starting, v0, end);
    }

    @Override
    public final VectorValue valueAt(long playTimeNanos, VectorValue starting, VectorValue v0, VectorValue cycle) {
        return playTimeNanos < this.offset ? starting : this.delegate.valueAt(playTimeNanos - this.offset, starting, v0, cycle);
    }
}
