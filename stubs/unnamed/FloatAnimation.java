// Stand-in for the renamed Compose TargetBasedAnimation: from an initial to a target value along a spec.
package unnamed;

public final class FloatAnimation {
    public final AnimationSpec spec;
    public final ValueConverter converter;
    public final Object initialValue;
    public final Object targetValue;
    public final MotionVector initialVelocity;

    public FloatAnimation(AnimationSpec spec, ValueConverter converter, Object initialValue, Object targetValue, MotionVector initialVelocity) {
        this.spec = spec;
        this.converter = converter;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.initialVelocity = initialVelocity;
    }

    /**
     * Unlike Compose's TargetBasedAnimation, which returns the target value once play time passes
     * the duration, this stub always computes the value through the spec.
     */
    public Object valueAt(long playTimeNanos) {
        MotionVector from = (MotionVector) converter.toVector.invoke(initialValue);
        MotionVector to = (MotionVector) converter.toVector.invoke(targetValue);
        VectorValue now = spec.vectorize(converter).valueAt(playTimeNanos, from, to, initialVelocity != null ? initialVelocity : from.newInstance());
        return converter.fromVector.invoke(now instanceof MotionVector ? now : new MotionVector(now.values));
    }
}
