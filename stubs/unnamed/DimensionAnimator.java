// Stand-in for the renamed Compose animateDpAsState: the length moves to target along spec, driven by frames on the main looper.
package unnamed;

public final class DimensionAnimator {
    public static ValueHolder animate(float target, Object spec, UiComposer composer, int changed, int defaults) {
        return new HeldValue(new DimensionValue(AnimatedValue.remember(new float[] {target}, (FloatAnimSpec) spec, composer)[0]));
    }
}
