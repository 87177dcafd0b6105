/*
 * Keeps the arguments of one Components.ScrollableOverlay call so that the composer can run it
 * again later with the same block, scroll state and overlay content.
 */
package unnamed;

import kotlin.Unit;

/** Components.ScrollableOverlay's restart. */
public final class OverlayRestartBlock implements Callback4 {
    public final ComponentState block;
    public final ScrollStateHolder scrollState;
    public final Callback0 overlayContent;
    public final int changed;

    public OverlayRestartBlock(ComponentState block, ScrollStateHolder scrollState, Callback0 overlayContent, int changed, int kind) {
        this.block = block;
        this.scrollState = scrollState;
        this.overlayContent = overlayContent;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The captured mask goes through MiscUtils.spreadBits with its low bit set. The changed
        // argument that invoke receives is not read.
        Components.ScrollableOverlay(block, scrollState, overlayContent, (UiComposer) composer, MiscUtils.spreadBits(this.changed | 1));
        return Unit.INSTANCE;
    }
}
