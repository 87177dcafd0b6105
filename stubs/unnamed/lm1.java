// Stand-in for Compose's renamed TraversalAction: what a tree walk does after visiting a node.
package unnamed;

public enum lm1 {
    ContinueTraversal, CancelTraversal
}
