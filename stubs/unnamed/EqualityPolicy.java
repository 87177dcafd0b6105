// Stand-in for the renamed Compose SnapshotMutationPolicy: when a write counts as a change.
package unnamed;

public interface EqualityPolicy {
    EqualityPolicy DEFAULT = ConfigSource.DEFAULT;

    boolean equivalent(Object a, Object b);
}
