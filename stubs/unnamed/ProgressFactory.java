// Stand-in: Compose's row measure policy under an obfuscated name (see RowPolicies).
package unnamed;

public final class ProgressFactory {
    public static ProgressState a(Object arrangement, Object verticalAlignment, Composer composer, int changed) {
        return new ProgressState(LayoutPolicy.ROW, arrangement, verticalAlignment);
    }
}
