// Stand-in for the renamed Compose easing constants.
package unnamed;

public final class Easings {
    public static final Scope LINEAR = fraction -> fraction;
    public static final Scope DEFAULT_EASING = LINEAR;
    public static final Scope FAST_OUT_SLOW_IN = EasingSpec::ease;
}
