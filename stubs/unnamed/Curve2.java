// Stand-in for the renamed Compose SnapshotMutationPolicy as ScreenLayout implements it: matches is the policy's equivalence.
package unnamed;

public interface Curve2 extends EqualityPolicy {
    boolean matches(Object left, Object right);

    @Override
    default boolean equivalent(Object a, Object b) {
        return matches(a, b);
    }
}
