// Stand-in: Compose animation's FloatAnimationSpec.
package unnamed;

public interface FloatAnimSpec {
    long totalDurationNanos(float start, float end, float initialVelocity);

    float velocityAtNanos(long time, float start, float end, float initialVelocity);

    float valueAtNanos(long time, float start, float end, float initialVelocity);
}
