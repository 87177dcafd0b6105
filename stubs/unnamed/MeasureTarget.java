// Stand-in for the renamed Compose semantics node reference a capture entry holds: its owner node.
package unnamed;

public final class MeasureTarget {
    public final SemanticsNodeData owner;

    public MeasureTarget(SemanticsNodeData owner) {
        this.owner = owner;
    }
}
