// Stand-in: Compose's box measure policy under another name (see BoxPolicies).
package unnamed;

public final class AlignmentUtils {
    public static LayoutPolicy alignOf(Object alignment, boolean propagateMinConstraints) {
        return BoxPolicies.boxPolicy(alignment, propagateMinConstraints);
    }
}
