/*
 * Factory holding reverse, friction and color that builds a ScrollEffectInstance for a source.
 * equals and hashCode cover all three fields.
 */
package unnamed;

public final class ScrollEffectSpec implements SubscriptionFactory {
    public final boolean reverse;
    public final float friction;
    public final long color;

    public ScrollEffectSpec(float friction, long color, boolean reverse) {
        this.reverse = reverse;
        this.friction = friction;
        this.color = color;
    }

    @Override // unnamed.SubscriptionFactory
    public final EffectInstance create(SubscriptionSpec source) {
        // The color source is given this spec itself rather than a copy of the color.
        EffectColorSource colorSource = new EffectColorSource(this);
        return new ScrollEffectInstance(source, this.reverse, this.friction, colorSource);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrollEffectSpec)) {
            return false;
        }
        ScrollEffectSpec scrollEffectSpec = (ScrollEffectSpec) obj;
        // Friction is compared through dpEquals and color through colorEquals, not ==.
        if (this.reverse == scrollEffectSpec.reverse && DpUtils.dpEquals(this.friction, scrollEffectSpec.friction)) {
            // Reading this field forces ColorValue's class initialization.
            int classInit = ColorValue.classInit;
            return ColorUtils.colorEquals(this.color, scrollEffectSpec.color);
        }
        return false;
    }

    public final int hashCode() {
        // Folds reverse's hash times 31 with friction, using 961 (31 squared). Color's hash is
        // added last.
        int hash = HashUtils.mixFloat(this.friction, Boolean.hashCode(this.reverse) * 31, 961);
        // Reading this field forces ColorValue's class initialization.
        int classInit = ColorValue.classInit;
        return Long.hashCode(this.color) + hash;
    }
}
