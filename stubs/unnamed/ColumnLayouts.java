// Stand-in: Compose's column measure policy under another name (see ColumnPolicies).
package unnamed;

public final class ColumnLayouts {
    public static ColumnPolicy policy(Object arrangement, Composer composer, int changed) {
        return new ColumnPolicy(LayoutPolicy.COLUMN, arrangement, null);
    }
}
