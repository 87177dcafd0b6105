/*
 * Holds an attribute, a changed mask, a variant and a color. When invoked with a composer, it
 * forwards them to Components.ThemeAttrBrush, with the changed mask ORed with 1 and passed through
 * MiscUtils.spreadBits. Both switch branches make the same call, so variant does not change the
 * outcome.
 */
package unnamed;

import kotlin.Unit;

public final class ComposableBlock implements Callback4 {
    public final int variant;
    public final int attr;
    public final int changed;
    public final long color;

    public ComposableBlock(final int attr, final int changed, final int variant, final long color) {
        this.variant = variant;
        this.attr = attr;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int variant = this.variant;
        final Unit unit = UnitValue.INSTANCE;
        final int changed = this.changed;
        final long color = this.color;
        final int attr = this.attr;
        final Composer2 composer2 = (Composer2)o;
        ((Integer)o2).getClass();
        switch (variant) {
            case 0:
                Components.ThemeAttrBrush(attr, color, composer2, MiscUtils.spreadBits(changed | 1));
                return unit;
            default:
                Components.ThemeAttrBrush(attr, color, composer2, MiscUtils.spreadBits(changed | 1));
                return unit;
        }
    }
}
