/*
 * Re-runs ContentSlot with the modifier, content and flags captured at construction whenever the
 * composer calls invoke.
 */
package unnamed;

import kotlin.Unit;

/** Components.ContentSlot's restart. */
public final class SlotRestartBlock implements Callback4 {
    public final ShadowStyle modifier;
    public final ContentLambda content;
    public final int changed;

    public SlotRestartBlock(ShadowStyle modifier, ContentLambda content, int changed, int kind) {
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The flags the composer passes in are ignored; the stored ones, with bit 1 set, go
        // through spreadBits.
        Components.ContentSlot(modifier, content, (UiComposer) composer, MiscUtils.spreadBits(this.changed | 1));
        return Unit.INSTANCE;
    }
}
