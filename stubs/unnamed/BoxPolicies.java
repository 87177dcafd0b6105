// Stand-in: Compose's box measure policy (rememberBoxMeasurePolicy) under its several names.
package unnamed;

public final class BoxPolicies {
    public static LayoutPolicy boxPolicy(Object alignment, boolean propagateMinConstraints) {
        return new LayoutPolicy(LayoutPolicy.BOX, alignment, propagateMinConstraints);
    }

    public static LayoutPolicy cachedPolicy(Object alignment, boolean propagateMinConstraints) {
        return boxPolicy(alignment, propagateMinConstraints);
    }
}
