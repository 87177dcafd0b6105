// Stand-in for the renamed Compose restart lambda of KeyParserKt.renderWithModifier: composes the node and its content again.
package unnamed;

public final class RenderAction implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final int kind;
    public final ShadowStyle modifier;
    public final ComposableLambda content;

    public RenderAction(int changed, int kind, ShadowStyle modifier, ComposableLambda content) {
        this.changed = changed;
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        KeyParserKt.renderWithModifier(modifier, content, (Composer2) composer, MiscUtils.spreadBits(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
