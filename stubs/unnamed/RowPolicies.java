// Stand-in: Compose's row measure policy (rowMeasurePolicy) under its several names; the composer arguments are not needed.
package unnamed;

public final class RowPolicies {
    public static RowLayoutPolicy rowPolicy(Object arrangement, Object verticalAlignment, Composer composer, int changed) {
        return new RowLayoutPolicy(LayoutPolicy.ROW, arrangement, verticalAlignment);
    }

    public static RowMeasurer rowMeasurePolicy(Object arrangement, Object verticalAlignment, Composer composer, int changed) {
        return new RowMeasurer(LayoutPolicy.ROW, arrangement, verticalAlignment);
    }
}
