// Stand-in for the renamed Compose restart lambda of KeyParserKt.renderPainter: composes the painter node again.
package unnamed;

public final class ReapplyAction implements kotlin.jvm.functions.Function2 {
    public final Painter painter;
    public final ShadowStyle modifier;
    public final LongCombiner alignment;
    public final float alpha;
    public final int changed;

    public ReapplyAction(Painter painter, ShadowStyle modifier, LongCombiner alignment, float alpha, int changed) {
        this.painter = painter;
        this.modifier = modifier;
        this.alignment = alignment;
        this.alpha = alpha;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        KeyParserKt.renderPainter(painter, modifier, alignment, alpha, (Composer2) composer, MiscUtils.spreadBits(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
