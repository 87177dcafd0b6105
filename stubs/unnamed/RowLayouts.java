// Stand-in: Compose's row measure policy under another name (see RowPolicies).
package unnamed;

public final class RowLayouts {
    public static RowPolicy policy(Object arrangement, Object verticalAlignment, Composer composer, int changed) {
        return new RowPolicy(LayoutPolicy.ROW, arrangement, verticalAlignment);
    }
}
