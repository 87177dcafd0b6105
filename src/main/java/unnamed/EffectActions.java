package unnamed;

import android.content.Context;

/** The disposable effect of Components.ContextEffect: starts the effect with the context. */
public final class EffectActions implements Callback3 {
    public final EffectSpec effect;
    public final Context context;
    public final ComponentState block;

    public EffectActions(EffectSpec effect, Context context, ComponentState block, int kind) {
        this.effect = effect;
        this.context = context;
        this.block = block;
    }

    @Override
    public Object invoke(Object scope) {
        return effect.start(context, block);
    }
}
