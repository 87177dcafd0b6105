// Stand-in: an obfuscated Compose visitor; kind 10 ends a drag on each drop target (its chosen children are dropped).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class q2 implements Function1 {
    public final int kind;
    public final Object event;

    public q2(int kind, Object event) {
        this.kind = kind;
        this.event = event;
    }

    public TraversalAction i(TreeNode node) {
        node.reset();
        return TraversalAction.ContinueTraversal;
    }

    @Override
    public Object invoke(Object node) {
        return i((TreeNode) node);
    }
}
