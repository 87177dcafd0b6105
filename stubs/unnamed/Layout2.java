// Stand-in: Compose UI's LayoutNode: its tree position, children, measure policy, coordinators and layout state, as the comparators and coordinators read them.
package unnamed;

import java.util.Comparator;

public class Layout2 implements Measurable {
    /** Shallower nodes first (NodeComparator kind 9). */
    public static final Comparator ORDER = new NodeComparator(9);
    public Layout2 parent;
    public int depth;
    public int siblingIndex;
    public Object lookaheadRoot;
    public Layout2Info owner;
    public MeasurePolicy measurePolicy;
    public final NodeList childNodes = new NodeList();
    public final LayoutPass layoutDelegate = new LayoutPass();
    /** The coordinator chain; innerCoordinator measures with the policy. */
    public final Coordinators nodes = new Coordinators();
    public final WrapKeySpec intrinsics = new WrapKeySpec(this);
    public boolean placed;
    public long position;

    /** Measures through the inner coordinator. */
    @Override
    public Placeable measure(long constraints) {
        LayoutNode inner = nodes.innerCoordinator;
        inner.measure(constraints);
        Placeable placeable = new Placeable((int) (inner.measuredSize >> 32), (int) inner.measuredSize);
        placeable.node = this;
        return placeable;
    }

    public NodeList children() {
        return childNodes;
    }

    /** Children in drawing order: same z-index here, so the order they were added in. */
    public NodeList zSortedChildren() {
        return childNodes;
    }

    public java.util.List childMeasurables() {
        return java.util.Arrays.asList(childNodes.items).subList(0, childNodes.size);
    }

    public WrapKeySpec intrinsicsPolicy() {
        return intrinsics;
    }

    public boolean isPlaced() {
        return placed;
    }

    /** Draws through the outer coordinator, moved to this node's position. */
    public void draw(Canvas canvas, CanvasDrawScope scope) {
        canvas.translate((int) (position >> 32), (int) position);
        nodes.innerCoordinator.performDraw(canvas, scope);
        canvas.translate(-(int) (position >> 32), -(int) position);
    }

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
    public final WrapKeySpec children = new WrapKeySpec(childNodes, new MultiAction(5, this));
    public Object lookahead;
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
