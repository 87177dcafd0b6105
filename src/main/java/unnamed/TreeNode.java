/*
 * Binary node with left and right children that updateChild keeps in step with a lifecycle
 * position. updateChild picks which node should be the left child, activates the incoming subtree,
 * detaches the outgoing one and recurses into whichever child stays current. reset drops both
 * children, setTimestamp only records the time, and getValue always returns ScreenLayout.kind9.
 */
package unnamed;

public final class TreeNode extends Node implements TraversableNode, LayoutAwareNode {
    public TreeNode left;
    public TreeNode right;
    public long timestamp;

    @Override
    public final void reset() {
        right = null;
        left = null;
    }

    public final boolean hasLeaf() {
        TreeNode l = left;
        if (l != null) {
            return l.hasLeaf();
        }
        TreeNode r = right;
        if (r != null) {
            return r.hasLeaf();
        }
        return false;
    }

    /**
     * Descends toward the right child when present, otherwise the left, until a node has neither.
     */
    public final void activateFirst() {
        TreeNode r = right;
        if (r == null) {
            TreeNode l = left;
            if (l != null) {
                l.activateFirst();
                return;
            }
        } else {
            r.activateFirst();
        }
    }

    /**
     * Recurses right then left, then clears only left; right references are kept.
     */
    public final void detachChildren() {
        TreeNode r = right;
        if (r != null) {
            r.detachChildren();
        }
        TreeNode l = left;
        if (l != null) {
            l.detachChildren();
        }
        left = null;
    }

    public final void updateChild(EventHandle lifecycle) {
        TreeNode nextNode = null;
        TreeNode l = left;
        // The current left child is kept while it contains the lifecycle's position; otherwise a
        // traversal may find a replacement, only when ResumableStep.enabled.
        if (l != null && ListFactory.contains(l, Modifiers2.positionOf(lifecycle))) {
            nextNode = l;
        } else {
            if (ResumableStep.enabled) {
                StateHolder ref = new StateHolder();
                NodeTraversal.traverse(this, new TraversalVisitor(ref, this, lifecycle, 1));
                nextNode = (TreeNode) ref.value;
            }
        }
        // Four cases follow: a left child appears, disappears, is replaced, or stays the same or
        // absent; only a changed child is activated and the old one detached.
        if (nextNode != null && l == null) {
            nextNode.activateFirst();
            nextNode.updateChild(lifecycle);
            TreeNode r = right;
            if (r != null) {
                r.detachChildren();
            }
        } else if (nextNode == null && l != null) {
            TreeNode r = right;
            if (r != null) {
                r.activateFirst();
                r.updateChild(lifecycle);
            }
            l.detachChildren();
        } else if (!ComparisonUtils.areEqual(nextNode, l)) {
            if (nextNode != null) {
                nextNode.activateFirst();
                nextNode.updateChild(lifecycle);
            }
            if (l != null) {
                l.detachChildren();
            }
        } else if (nextNode != null) {
            nextNode.updateChild(lifecycle);
        } else {
            TreeNode r = right;
            if (r != null) {
                r.updateChild(lifecycle);
            }
        }
        // Assigned last, so the branches above still see the previous left child.
        left = nextNode;
    }

    /**
     * Same descent order as activateFirst: right child first, else left.
     */
    public final void activateLast() {
        TreeNode r = right;
        if (r != null) {
            r.activateLast();
            return;
        }
        TreeNode l = left;
        if (l != null) {
            l.activateLast();
        }
    }

    @Override
    public final void setTimestamp(long time) {
        timestamp = time;
    }

    @Override
    public final Object getValue() {
        return ScreenLayout.kind9;
    }
}
