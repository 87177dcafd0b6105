// Stand-in: Compose UI's traversable-node walks (renamed), one member per method.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NodeTraversal {
    /** Visits the ancestors of node that carry key, nearest first, while visit returns true. */
    public static void traverseAncestors(Object node, Object key, Function1 visit) {
        for (Node at = ((Node) node).parent; at != null; at = at.parent) {
            if (at instanceof TraversableNode && key.equals(((TraversableNode) at).getValue()) && !(Boolean) visit.invoke(at)) return;
        }
    }

    /** Visits the nodes with node's traverse key below it (its child links), while visit does not cancel. */
    public static void traverse(Object node, Function1 visit) {
        for (Node at = ((Node) node).child; at != null; at = at.child) {
            if (at instanceof TraversableNode && ((TraversableNode) at).getValue() == ((TraversableNode) node).getValue()
                    && visit.invoke(at) == TraversalAction.CancelTraversal) return;
        }
    }
}
