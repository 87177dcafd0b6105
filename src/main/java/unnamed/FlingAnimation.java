/*
 * An s71 that converts a play time through ScrollingLogic, applies the o81 decay with argument 2,
 * and converts the result back.
 */
package unnamed;

public final class FlingAnimation implements s71 {
    public final ScrollingLogic animation;
    public final o81 decay;

    public FlingAnimation(ScrollingLogic animation, o81 decay) {
        this.animation = animation;
        this.decay = decay;
    }

    @Override
    public final float a(float playTime) {
        float abs = Math.abs(playTime);
        ScrollingLogic animation = this.animation;
        // A zero play time bypasses the cancellation check, so a call with 0 never throws w30.
        if (abs != 0.0F && !(Boolean) animation.h.a()) {
            throw new w30("The fling animation was cancelled", 0);
        }
        long offset = animation.e(animation.h(playTime));
        return animation.d(animation.g(this.decay.a(offset, 2)));
    }
}
