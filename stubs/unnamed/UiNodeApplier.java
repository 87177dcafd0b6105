// Stand-in for the Compose UI applier over UiNodes: inserts, moves and removes children of the current node.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class UiNodeApplier implements NodeApplier {
    public final ArrayList stack = new ArrayList();
    public UiNode current;

    public UiNodeApplier(UiNode root) {
        this.current = root;
    }

    @Override public Object getCurrent() { return current; }

    @Override
    public void pushCurrent(Object node) {
        stack.add(current);
        current = (UiNode) node;
    }

    @Override
    public void popCurrent() {
        current = (UiNode) stack.remove(stack.size() - 1);
    }

    /**
     * Inserting only sets the parent and adds to the child list, whereas Compose's
     * LayoutNode.insertAt also attaches the child to its owner and requests a new measure.
     */
    @Override
    public void insertNode(int index, Object node) {
        ((UiNode) node).parent = current;
        current.children.add(index, node);
    }

    @Override
    public void discardNode(int index, Object node) {
    }

    @Override
    public void moveNodes(int from, int to, int count) {
        List moved = new ArrayList(current.children.subList(from, from + count));
        current.children.subList(from, from + count).clear();
        current.children.addAll(from > to ? to : to - count, moved);
    }

    @Override
    public void removeNodes(int index, int count) {
        List removed = current.children.subList(index, index + count);
        for (Object node : removed) ((UiNode) node).parent = null;
        removed.clear();
    }

    @Override
    public void reuseNode() {
    }
}
