// Stand-in for Compose's TraversalAction: what a tree walk does after visiting a node.
package unnamed;

public enum TraversalAction {
    ContinueTraversal, CancelTraversal
}
