// Stand-in: Compose's box measure policy under another name (see BoxPolicies).
package unnamed;

public final class BoxLayouts {
    public static LayoutPolicy policy(Object alignment, boolean propagateMinConstraints) {
        return BoxPolicies.boxPolicy(alignment, propagateMinConstraints);
    }
}
