/*
 * Adapts two composable calls to the two-argument callback shape, with the constructor used
 * choosing the branch. Kind 0 renders shadow content for a stored ShadowStyle, and kind 1 runs the
 * wake-lock effect around a stored single-argument callback. Both branches return Unit.
 */
package unnamed;

import kotlin.Unit;

public final class PairAction implements Callback4 {
    public final int kind;
    public final Object target;
    public final int flags;

    /**
     * Builds the wake-lock variant; flags is later combined with bit 1 before it is spread.
     */
    public PairAction(int flags, Callback3 callback) {
        this.kind = 1;
        this.target = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg, Object changed) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        int flags = this.flags;
        Object target = this.target;
        switch (i) {
            case 0:
                Composer2 composer = (Composer2) arg;
                ((Integer) changed).getClass();
                // The changed argument is only null-checked here; the stored flags are passed
                // through unchanged, alongside the spread value of 1.
                ShadowViews.ShadowContent((ShadowStyle) target, composer, MiscUtils.spreadBits(1), flags);
                break;
            default:
                Composer2 effectComposer = (Composer2) arg;
                ((Integer) changed).intValue();
                ComposeUtilsKt.WakeLockEffect((Callback3) target, effectComposer, MiscUtils.spreadBits(flags | 1));
                break;
        }
        return unit;
    }

    /**
     * The changed parameter is not stored; only the style and flags are kept.
     */
    public PairAction(ShadowStyle shadowStyle, int changed, int flags) {
        this.kind = 0;
        this.target = shadowStyle;
        this.flags = flags;
    }
}
