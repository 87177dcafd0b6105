/*
 * Captures every argument of one AnimatedVisibilityBox call so that the call can be replayed later
 * as a two-argument callback that receives a composer and an Integer. Each invoke passes the
 * stored values back to content.AnimatedVisibilityBox together with that composer.
 */
package unnamed;

import kotlin.Unit;

public final class ComposeLambdaWrapper implements Callback4 {
    public final Flow flow;
    public final ColorSet colors;
    public final boolean enabled;
    public final int changed;
    public final ShadowStyle modifier;
    public final float endScale;
    public final float startScale;
    public final ScreenLayout content;
    public final int flags;
    public final boolean visible;
    public final TextStyles textStyles;

    public ComposeLambdaWrapper(final ScreenLayout content, final boolean visible, final boolean enabled, final Flow flow, final ShadowStyle modifier, final TextStyles textStyles, final ColorSet colors, final float startScale, final float endScale, final int n, final int n2) {
        this.content = content;
        this.visible = visible;
        this.enabled = enabled;
        this.flow = flow;
        this.modifier = modifier;
        this.textStyles = textStyles;
        this.colors = colors;
        this.startScale = startScale;
        this.endScale = endScale;
        this.flags = n;
        this.changed = n2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer2 composer2 = (Composer2)o;
        ((Integer)o2).intValue();
        // The Integer argument is only unboxed and its value is not used. The stored flags, with
        // bit 0 forced on, go through MiscUtils.spreadBits, while changed is passed on unchanged.
        final int changedFlags = MiscUtils.spreadBits(this.flags | 0x1);
        this.content.AnimatedVisibilityBox(this.visible, this.enabled, this.flow, this.modifier, this.textStyles, this.colors, this.startScale, this.endScale, composer2, changedFlags, this.changed);
        return Unit.INSTANCE;
    }
}
