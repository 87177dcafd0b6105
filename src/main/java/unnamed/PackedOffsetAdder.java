/*
 * Placement callback that registers a node with the PlacementContext and then places it. The
 * position is offset plus delta plus the node's own positionShift, each an int pair packed into a
 * long, and the stored layer callback is passed on.
 */
package unnamed;

import kotlin.Unit;

public final class PackedOffsetAdder extends AbstractFunction implements Callback3 {
    public final PlaceableNode scope;
    public final long offset;
    public final long delta;
    public final LayerConfig callback;

    public PackedOffsetAdder(PlaceableNode scope, long offset, long delta, LayerConfig callback) {
        super(1);
        this.scope = scope;
        this.offset = offset;
        this.delta = delta;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        PlacementContext context = (PlacementContext) obj;
        // Example: offset (x 10, y 5) plus delta (x -3, y 2) packs to (7, 7). Each half is added
        // as an int, so a carry in y never spills into x.
        long offset = this.offset;
        long delta = this.delta;
        // Adds both packed int pairs per component: x in the high 32 bits, y in the low 32 bits.
        long packedOffsetSum = ((long) ((int) (offset >> 32) + (int) (delta >> 32)) << 32)
                | ((int) (offset & 0xffffffffL) + (int) (delta & 0xffffffffL) & 0xffffffffL);
        PlaceableNode placeable = this.scope;
        context.register(placeable);
        placeable.placeAt(IntOffsetUtils.plus(packedOffsetSum, placeable.positionShift), 0.0F, this.callback);
        return Unit.INSTANCE;
    }
}
