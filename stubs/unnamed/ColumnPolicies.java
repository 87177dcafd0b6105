// Stand-in: Compose's column measure policy (columnMeasurePolicy, start-aligned) under its several names.
package unnamed;

public final class ColumnPolicies {
    public static ColumnLayoutPolicy columnPolicy(Object arrangement, Composer composer, int changed) {
        return new ColumnLayoutPolicy(LayoutPolicy.COLUMN, arrangement, null);
    }

    public static ColumnMeasurer columnMeasurePolicy(Object arrangement, Composer composer, int changed) {
        return new ColumnMeasurer(LayoutPolicy.COLUMN, arrangement, null);
    }
}
