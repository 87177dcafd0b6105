/*
 * Places one measured item inside a box described by index and size. It asks the layout's align
 * function for the offset, giving it the space left over on each axis and the layout direction.
 */
package unnamed;

public final class LayoutOffsetFunction implements Callback3 {
    public final AlignedLayout layout;
    public final int index;
    public final PlacedItem offsetAxis;
    public final int size;
    public final MeasureContext density;

    public LayoutOffsetFunction(AlignedLayout layout, int index, PlacedItem offsetAxis, int size, MeasureContext density) {
        this.layout = layout;
        this.index = index;
        this.offsetAxis = offsetAxis;
        this.size = size;
        this.density = density;
    }

    public final Object invoke(Object relation) {
        Placement placement = (Placement)relation;
        Callback4 alignFunction = this.layout.alignFunction;
        // Packs the remaining width into the high and the remaining height into the low 32 bits.
        long offsetLong = ((long)(this.index - this.offsetAxis.width)) << 32 | (this.size - this.offsetAxis.height) & 0xffffffffL;
        SizeBox available = new SizeBox(offsetLong);
        LayoutDirectionValue layoutDirection = this.density.getLayoutDirection();
        // For example, index 100, size 40 and an item of 60 by 10 leave 40 by 30 of free space to
        // align in.
        Placement.placeAt(placement, this.offsetAxis, ((OffsetBox)alignFunction.invoke(available, layoutDirection)).packed);
        return UnitMarker.INSTANCE;
    }
}
