// Stand-in: the renamed visitor that finds the drop target under a drag position (kind 1) and keeps it in ref.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TraversalVisitor implements Function1 {
    public final StateHolder ref;
    public final TreeNode self;
    public final EventHandle event;

    public TraversalVisitor(StateHolder ref, TreeNode self, EventHandle event, int kind) {
        this.ref = ref;
        this.self = self;
        this.event = event;
    }

    @Override
    public Object invoke(Object node) {
        if (node != self && node instanceof TreeNode && ListFactory.contains((TreeNode) node, Modifiers2.positionOf(event))) {
            ref.value = node;
            return TraversalAction.CancelTraversal;
        }
        return TraversalAction.ContinueTraversal;
    }
}
