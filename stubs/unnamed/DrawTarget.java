// Stand-in: Compose's AnimationScope under a renamed name: one running animation's frame state.
package unnamed;

public final class DrawTarget {
    public final long startTimeNanos;
    public long lastFrameTimeNanos;
    public long finishedTimeNanos = Long.MIN_VALUE;
    /**
     * A plain field here, where Compose keeps isRunning as snapshot state that notifies its
     * readers.
     */
    public boolean isRunning = true;
    public Object value;
    public MotionVector velocity;

    public DrawTarget(Object value, MotionVector velocity, long startTimeNanos) {
        this.value = value;
        this.velocity = velocity;
        this.startTimeNanos = startTimeNanos;
        this.lastFrameTimeNanos = startTimeNanos;
    }

    /** Copies this frame into state. */
    public void updateState(AnimationState state) {
        state.valueState.setValue(value);
        state.velocity = UiUtils.copyVector(velocity);
        state.lastFrameTimeNanos = lastFrameTimeNanos;
        state.finishedTimeNanos = finishedTimeNanos;
        state.isRunning = isRunning;
    }
}
