// Stand-in for the renamed Compose Animatable as the *AsState animations use it: a remembered vector value that runs to
// its latest target on Choreographer frames (the main looper), each frame writing a state the composition read.
package unnamed;

import android.view.Choreographer;

public final class AnimatedValue implements Choreographer.FrameCallback {
    private final FloatAnimSpec spec;
    private final ObservableState tick = new ObservableState(0L, ConfigSource.REFERENTIAL);
    private float[] from;
    private float[] target;
    private float[] current;
    private long startNanos = -1;

    /** The Animatable role (DpAnimationKt): the value shown through state, moved by its AnimationRunner. */
    public ObservableState state;

    public AnimatedValue(Object initial, ValueConverter converter, Float visibilityThreshold) {
        this(new float[0], null);
        state = new ObservableState(initial, ConfigSource.REFERENTIAL);
    }

    /** Shows target (the runner's spring settles within the frame here). */
    public void snapTo(Object target) {
        state.setValue(target);
    }

    private AnimatedValue(float[] value, FloatAnimSpec spec) {
        this.spec = spec;
        this.from = value.clone();
        this.target = value.clone();
        this.current = value.clone();
    }

    /** The current value of the animation remembered at this point of composition, after aiming it at target. */
    public static float[] remember(float[] target, FloatAnimSpec spec, UiComposer composer) {
        Object slot = composer.rememberedValue();
        if (!(slot instanceof AnimatedValue)) {
            slot = new AnimatedValue(target, spec);
            composer.updateRememberedValue(slot);
        }
        AnimatedValue animation = (AnimatedValue) slot;
        animation.tick.getValue();
        animation.animateTo(target);
        return animation.current.clone();
    }

    private void animateTo(float[] next) {
        if (java.util.Arrays.equals(next, target)) return;
        from = current.clone();
        target = next.clone();
        startNanos = -1;
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (startNanos < 0) startNanos = frameTimeNanos;
        long played = frameTimeNanos - startNanos;
        boolean done = true;
        for (int i = 0; i < current.length; i++) {
            current[i] = spec.valueAtNanos(played, from[i], target[i], 0f);
            done &= played >= spec.totalDurationNanos(from[i], target[i], 0f);
        }
        if (done) current = target.clone();
        else Choreographer.getInstance().postFrameCallback(this);
        tick.setValue(frameTimeNanos);
    }
}
