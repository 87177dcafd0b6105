// Stand-in for a renamed reusable node of a snapshot-flow manager.
package unnamed;

public final class SnapshotNode {
}
