/*
 * Captures the arguments of one renderContent call so that the call can be replayed as a
 * two-argument callback. invoke ignores the Integer's value, forces bit 0 of changed, spreads it
 * with MiscUtils.spreadBits, and passes defaults through unchanged to
 * ComparisonUtils.renderContent along with the composer.
 */
package unnamed;

import kotlin.Unit;

public final class TextStyleLambda implements Callback4 {
    public final ShadowStyle modifier;
    public final long packed;
    public final float value;
    public final int changed;
    public final int defaults;

    public TextStyleLambda(final ShadowStyle modifier, final float value, final long packed, final int changed, final int defaults) {
        this.modifier = modifier;
        this.value = value;
        this.packed = packed;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer2 composer2 = (Composer2)o;
        ((Integer)o2).intValue();
        final int changedFlags = MiscUtils.spreadBits(this.changed | 0x1);
        ComparisonUtils.renderContent(this.modifier, this.value, this.packed, composer2, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
