// Stand-in: Compose's box measure policy under another name (see BoxPolicies), and how a box places a child.
package unnamed;

public final class BoxLayout {
    public static BoxMeasurePolicy measurePolicy(Object alignment, boolean propagateMinConstraints) {
        return new BoxMeasurePolicy(LayoutPolicy.BOX, alignment, propagateMinConstraints);
    }

    /** Places a box child aligned in the box by its own alignment (parent data) or else the box's; right-to-left mirrors x. */
    public static void placeChild(PlacementScope scope, Placeable placeable, MeasurableItem measurable, Object layoutDirection, int boxWidth, int boxHeight, Object alignment) {
        Object own = measurable.getParentData();
        PairBias bias = own instanceof PairBias ? (PairBias) own : alignment instanceof PairBias ? (PairBias) alignment : AlignmentDefaults.defaultAlignment;
        long offset = bias.align(placeable.width, placeable.height, boxWidth, boxHeight);
        int x = (int) (offset >> 32);
        if (layoutDirection == LayoutDirection.Rtl || layoutDirection == LayoutDirectionValue.Rtl) x = boxWidth - placeable.width - x;
        scope.place(placeable, x, (int) offset);
    }
}
