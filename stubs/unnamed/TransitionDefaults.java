// Stand-in: the default animation spec of Compose's enter / exit transitions under a renamed name.
package unnamed;

public final class TransitionDefaults {
    /** Each component eases over the default duration. */
    public static final AnimationSpec DEFAULT_SPEC = converter -> new ComponentSpec(new StyleSpec(300, 0, Easings.FAST_OUT_SLOW_IN));
    public static final Object DEFAULT_VALUE = DEFAULT_SPEC;

    /** A vectorized spec that runs one float spec per component. */
    public static final class ComponentSpec implements TimedSpec {
        public final FloatAnimSpec spec;

        public ComponentSpec(FloatAnimSpec spec) {
            this.spec = spec;
        }

        @Override
        public boolean isInfinite() {
            return false;
        }

        @Override
        public long durationNanos(VectorValue initial, VectorValue target, VectorValue initialVelocity) {
            long longest = 0;
            for (int i = 0; i < initial.values.length; i++) {
                longest = Math.max(longest, spec.totalDurationNanos(initial.values[i], target.values[i], initialVelocity.values[i]));
            }
            return longest;
        }

        /**
         * Allocates a new vector on each call, whereas Compose's VectorizedFloatAnimationSpec
         * fills one value vector it keeps and returns that; velocityAt differs in the same way.
         */
        @Override
        public VectorValue valueAt(long playTimeNanos, VectorValue initial, VectorValue target, VectorValue initialVelocity) {
            float[] out = new float[initial.values.length];
            for (int i = 0; i < out.length; i++) out[i] = spec.valueAtNanos(playTimeNanos, initial.values[i], target.values[i], initialVelocity.values[i]);
            return new VectorValue(out);
        }

        @Override
        public VectorValue velocityAt(long playTimeNanos, VectorValue initial, VectorValue target, VectorValue initialVelocity) {
            float[] out = new float[initial.values.length];
            for (int i = 0; i < out.length; i++) out[i] = spec.velocityAtNanos(playTimeNanos, initial.values[i], target.values[i], initialVelocity.values[i]);
            return new VectorValue(out);
        }
    }
}
