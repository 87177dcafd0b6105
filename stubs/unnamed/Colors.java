// Stand-in: Compose's box measure policy (maybeCachedBoxMeasurePolicy) under another name.
package unnamed;

public final class Colors {
    public static LayoutPolicy forAlignment(Object alignment, boolean propagateMinConstraints) {
        return AlignmentUtils.alignOf(alignment, propagateMinConstraints);
    }
}
