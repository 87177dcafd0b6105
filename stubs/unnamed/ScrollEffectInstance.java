// Stand-in for the renamed Compose stretch overscroll: scrolling past an edge builds up an overscroll that the
// opposite scroll releases first; friction scales it.
package unnamed;

public final class ScrollEffectInstance implements EffectInstance {
    public final SubscriptionSpec source;
    public final boolean reverse;
    public final float friction;
    public final EffectColorSource color;
    public float overscroll;

    public ScrollEffectInstance(SubscriptionSpec source, boolean reverse, float friction, EffectColorSource color) {
        this.source = source;
        this.reverse = reverse;
        this.friction = friction;
        this.color = color;
    }

    /** Releases built-up overscroll against delta first; the rest goes to the content. */
    @Override
    public float applyToScroll(float delta) {
        float d = reverse ? -delta : delta;
        if (overscroll != 0 && Math.signum(d) != Math.signum(overscroll)) {
            float released = Math.abs(d) >= Math.abs(overscroll) ? -overscroll : d;
            overscroll += released;
            d -= released;
        }
        return reverse ? -d : d;
    }

    /** The part of a scroll the content could not take becomes overscroll. */
    public void onUnconsumed(float delta) {
        overscroll += (reverse ? -delta : delta) * friction;
    }
}
