// Stand-in for Compose's NodeCoordinator as alignment lines see it: its layer, the coordinator wrapping it and its lookahead delegate.
package unnamed;

public class CoordinatorNode extends MeasuredNode {
    public LayerHandle layer;
    public CoordinatorNode wrappedBy;
    public LookaheadNode lookahead;

    public LookaheadNode lookaheadDelegate() {
        return lookahead;
    }
}
