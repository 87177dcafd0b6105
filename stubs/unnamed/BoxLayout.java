// Stand-in: Compose's box measure policy under another name (see BoxPolicies).
package unnamed;

public final class BoxLayout {
    public static BoxMeasurePolicy measurePolicy(Object alignment, boolean propagateMinConstraints) {
        return new BoxMeasurePolicy(LayoutPolicy.BOX, alignment, propagateMinConstraints);
    }
}
