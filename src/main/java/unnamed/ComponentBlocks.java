/*
 * Holds a block's kind, its changed flags and two captured objects as a composable callback.
 * invoke acts only for kind 3, rerunning Components.ContextEffect with the stored state and
 * effect, and always returns Unit.
 */
package unnamed;

import kotlin.Unit;

/** Kind 3: ContextEffect's restart; kind 2: the overlay's content (nothing is known to draw in it). */
public final class ComponentBlocks implements Callback4 {
    public final int kind;
    public final int changed;
    public final Object first;
    public final Object second;

    public ComponentBlocks(int changed, int kind, ComponentState block, EffectSpec effect) {
        this.kind = kind;
        this.changed = changed;
        this.first = block;
        this.second = effect;
    }

    /**
     * This form keeps the scroll state in second and sets changed to 0.
     */
    public ComponentBlocks(int kind, ScrollStateHolder scrollState, ComponentState block) {
        this.kind = kind;
        this.changed = 0;
        this.first = block;
        this.second = scrollState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The stored flags, not invoke's own changed argument, go to MiscUtils.spreadBits, with
        // the low bit set by | 1.
        if (kind == 3) Components.ContextEffect((ComponentState) first, (EffectSpec) second, (UiComposer) composer, MiscUtils.spreadBits(this.changed | 1));
        return Unit.INSTANCE;
    }
}
