/*
 * Places one measured child inside a container, computing each axis offset from the free space and
 * a fixed bias.
 */
package unnamed;

public final class PositionCentering extends AbstractFunction implements Callback3 {
    public final PositionOwner owner;
    public final Bounds placed;
    public final long containerSize;

    public PositionCentering(PositionOwner owner, Bounds placed, long containerSize) {
        super(1);
        this.owner = owner;
        this.placed = placed;
        this.containerSize = containerSize;
    }

    @Override
    public final Object invoke(Object input) {
        PlacementScope layout = (PlacementScope) input;
        this.owner.alignment.getClass();
        Bounds placed = this.placed;
        // Width is packed into the upper 32 bits and height into the lower 32, matching the
        // container size layout.
        long size = (long) placed.width << 32 | placed.height & 0xffffffffL;
        long containerSize = this.containerSize;
        // offset = (1 + bias) * (free space / 2) with a bias of -1
        int x = Math.round((1.0F + -1.0F) * (((int) (containerSize >> 32) - (int) (size >> 32)) / 2.0F));
        PlacementScope.place(layout, placed,
                Math.round((1.0F + -1.0F) * (((int) (containerSize & 0xffffffffL) - (int) (size & 0xffffffffL)) / 2.0F)) & 0xffffffffL
                | (long) x << 32);
        return TaskModel.INSTANCE;
    }
}
