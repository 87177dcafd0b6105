/*
 * Builds defaultStyle once in the static initializer and exposes BASE as an alias of
 * Easings.FAST_OUT_SLOW_IN.
 */
package unnamed;

public abstract class StyleDefaults {
    public static final ShadowStyle defaultStyle;
    public static final Scope BASE = Easings.FAST_OUT_SLOW_IN;

    static {
        ShadowOffset offset = new ShadowOffset(1);
        ShadowBase base = ShadowBase.DEFAULT;
        // Built with offset 1 and alignment 0 but not stored; only the next result is kept.
        ShadowUtils.applyShadow(AtomicCounterHolder.wrap(Modifiers2.withShadow(base, offset), true, new ShadowAlignment(0)), 10.0F, 0.0F, 2);
        defaultStyle = ShadowUtils.applyShadow(AtomicCounterHolder.wrap(Modifiers2.withShadow(base, new ShadowOffset(2)), true, new ShadowAlignment(1)), 0.0F, 10.0F, 1);
    }
}
