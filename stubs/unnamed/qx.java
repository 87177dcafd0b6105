// Stand-in: the renamed visitor a drag start sends over the drop-target tree; a drop target under the root accepts.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class qx implements Function1 {
    public final r4 event;
    public final TreeNode root;
    public final kotlin.jvm.internal.Ref.BooleanRef accepted;

    public qx(r4 event, TreeNode root, kotlin.jvm.internal.Ref.BooleanRef accepted) {
        this.event = event;
        this.root = root;
        this.accepted = accepted;
    }

    public TraversalAction i(TreeNode node) {
        if (node != root) {
            accepted.element = true;
        }
        return TraversalAction.ContinueTraversal;
    }

    @Override
    public Object invoke(Object node) {
        return i((TreeNode) node);
    }
}
