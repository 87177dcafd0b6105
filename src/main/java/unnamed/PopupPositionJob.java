/*
 * Deferred popup placement. Each invoke asks the host for its current position provider and parent
 * layout direction, then stores the provider's result in layoutNode.value. Provider and direction
 * are read at call time, while alignment, offset and popupSize are fixed at construction.
 */
package unnamed;

import kotlin.Unit;

public final class PopupPositionJob extends AbstractFunction implements Supplier {
    public final TimedRecord layoutNode;
    public final PopupHost positionProvider;
    public final Density2 alignment;
    public final long offset;
    public final long popupSize;

    public PopupPositionJob(final TimedRecord layoutNode, final PopupHost positionProvider, final Density2 alignment, final long offset, final long popupSize) {
        super(0);
        this.layoutNode = layoutNode;
        this.positionProvider = positionProvider;
        this.alignment = alignment;
        this.offset = offset;
        this.popupSize = popupSize;
    }

    public final Object invoke() {
        final PopupHost host = this.positionProvider;
        final PositionProvider provider = host.getPositionProvider();
        final LayoutDirection parentLayoutDirection = host.getParentLayoutDirection();
        final long popupSize = this.popupSize;
        this.layoutNode.value = provider.interpolate(this.alignment, this.offset, parentLayoutDirection, popupSize);
        return Unit.INSTANCE;
    }
}
