// Stand-in: Compose UI's LayoutNode, only the tree position that node comparators read.
package unnamed;

import java.util.Comparator;

public class Layout2 {
    /** Shallower nodes first (NodeComparator kind 9). */
    public static final Comparator ORDER = new NodeComparator(9);
    public Layout2 parent;
    public int depth;
    public int siblingIndex;

    public Layout2 getParent() {
        return parent;
    }

    public int getSiblingIndex() {
        return siblingIndex;
    }

    /** Asks for the node to be drawn again; ComposeHost reads and clears the flag. */
    public boolean drawInvalid;

    public void invalidate() {
        drawInvalid = true;
    }

    /** The layout-node role: children (kept with a change callback), modifier nodes, owner and reuse state. */
    public final WrapKeySpec children = new WrapKeySpec(new NodeList(), new MultiAction(5, this));
    public final NodeChain nodes = new NodeChain();
    public Object lookahead;
    public OwnerView owner;
    public int id;
    public boolean deactivated;
    public boolean reuseSkipped;
    public boolean orderInvalid;
    public boolean layersInvalid;
    public boolean relayoutRequested;
    public boolean semanticsInvalid;
    public Flags semantics;

    public void insertAt(int index, Layout2 node) {
        node.parent = this;
        node.depth = depth + 1;
        ((NodeList) children.list).add(index, node);
        ((MultiAction) children.onChange).invoke();
        requestRelayout();
    }

    public void onChildRemoved(Layout2 node) {
        node.parent = null;
        requestRelayout();
    }

    public void invalidateOrder() {
        orderInvalid = true;
    }

    public void invalidateLayers() {
        layersInvalid = true;
    }

    public void requestRelayout() {
        relayoutRequested = true;
    }

    public void invalidateSemantics() {
        semanticsInvalid = true;
    }

    public boolean isAttached() {
        return owner != null;
    }

    public Flags semanticsConfig() {
        return semantics;
    }

    public static void resetForReuse(Layout2 node) {
        node.requestRelayout();
        node.invalidateSemantics();
    }
}
