// Stand-in: Compose's Animation under a renamed name: value and velocity at a play time.
package unnamed;

public interface PaintSpec {
    long getDurationNanos();

    Object getValueFromNanos(long playTimeNanos);

    MotionVector getVelocityVectorFromNanos(long playTimeNanos);

    boolean isFinishedFromNanos(long playTimeNanos);
}
