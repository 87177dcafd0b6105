/*
 * Holds the live state of one animation: the current value in a MutableValueState that getValue
 * reads, a velocity kept as a MotionVector, two frame timestamps in nanoseconds, and a running
 * flag. The converter turns a value into a vector when no velocity is given, and turns the
 * velocity back into a value for toString.
 */
package unnamed;

public final class AnimationState implements State {
    public final ValueConverter converter;
    public long finishedTimeNanos;
    public boolean isRunning;
    public long lastFrameTimeNanos;
    public MotionVector velocity;
    public final MutableValueState valueState;

    /**
     * When initialVelocity is null, the velocity is built by converting the starting value with
     * converter.toVector and then clearing that vector. Otherwise the given vector is passed
     * through UiUtils.copyVector. All fields except converter and valueState are public and
     * mutable, so callers update them directly.
     */
    public AnimationState(final ValueConverter converter, Object object, MotionVector initialVelocity, long minValue, long l2, boolean b) {
        this.converter = converter;
        this.valueState = MiscUtils.newState(object);
        MotionVector m;
        if (initialVelocity != null) {
            m = UiUtils.copyVector(initialVelocity);
        } else {
            m = (MotionVector) converter.toVector.invoke(object);
            m.clear();
        }
        this.velocity = m;
        this.lastFrameTimeNanos = minValue;
        this.finishedTimeNanos = l2;
        this.isRunning = b;
    }

    /**
     * If the 4 bit of defaults is set, initialVelocity is dropped and the velocity comes from the
     * cleared value vector. Both timestamps start at Long.MIN_VALUE and isRunning starts false.
     * For example, defaults = 4 ignores any velocity passed, while defaults = 0 keeps it.
     */
    public AnimationState(final ValueConverter converter, Object object, MotionVector initialVelocity, int defaults) {
        this(converter, object, (defaults & 4) != 0 ? null : initialVelocity, Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    @Override
    public final Object getValue() {
        return this.valueState.getValue();
    }

    @Override
    public final String toString() {
        final StringBuilder stringBuilder = new StringBuilder("AnimationState(value=");
        stringBuilder.append(this.valueState.getValue());
        stringBuilder.append(", velocity=");
        stringBuilder.append(this.converter.fromVector.invoke(this.velocity));
        stringBuilder.append(", isRunning=");
        stringBuilder.append(this.isRunning);
        stringBuilder.append(", lastFrameTimeNanos=");
        stringBuilder.append(this.lastFrameTimeNanos);
        stringBuilder.append(", finishedTimeNanos=");
        stringBuilder.append(this.finishedTimeNanos);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
