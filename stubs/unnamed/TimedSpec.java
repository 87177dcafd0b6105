// Stand-in for the renamed Compose VectorizedAnimationSpec: values and velocities over play time.
package unnamed;

public interface TimedSpec {
    boolean isInfinite();

    long durationNanos(VectorValue initial, VectorValue target, VectorValue initialVelocity);

    VectorValue valueAt(long playTimeNanos, VectorValue initial, VectorValue target, VectorValue initialVelocity);

    VectorValue velocityAt(long playTimeNanos, VectorValue initial, VectorValue target, VectorValue initialVelocity);
}
