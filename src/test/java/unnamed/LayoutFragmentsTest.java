/*
 * Robolectric tests of the layout pieces that boxes are measured and placed with. Children are
 * built from fixed sizes and measured through a policy against packed constraints. Nodes are
 * appended to a packed list, then one subtree is shifted. A parent's inner coordinator is measured
 * and drawn. Alignment lines from child coordinators are merged through owners that point at each
 * other. Finally, MeasureScope size limits and the offset arithmetic of two placement callbacks
 * are checked.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The layout fragments a screen's boxes rest on: measure policies' sizes, the inner coordinator, alignment lines and the packed node list. */
@RunWith(RobolectricTestRunner.class)
public class LayoutFragmentsTest {
    /**
     * Has no overrides, so policies measured through size() see only the interface defaults.
     */
    private static final MeasureScope SCOPE = new MeasureScope() { };
    /**
     * The argument order is min width, max width, min height, max height: the results below give
     * 300x400 for the maxima and 10x20 for the minima.
     */
    private static final long LOOSE = Constraints.create(10, 300, 20, 400);

    /**
     * Takes width/height pairs; a trailing odd value is dropped by the halving. The raw List
     * matches what policies accept.
     */
    private static List children(int... sizes) {
        Measurable[] items = new Measurable[sizes.length / 2];
        for (int i = 0; i < items.length; i++) {
            int w = sizes[2 * i], h = sizes[2 * i + 1];
            // Each child captures its own w and h and ignores the constraints it gets, so any
            // clamping seen in results comes from the policy.
            items[i] = constraints -> new Placeable(w, h);
        }
        return Arrays.asList(items);
    }

    private static int[] size(MeasurePolicy policy, List items, long constraints) {
        MeasureResult result = policy.measure(SCOPE, items, constraints);
        return new int[] {result.width, result.height};
    }

    @Test
    public void intrinsicPolicyModesSizeFromChildrenOrConstraints() {
        List two = children(50, 80, 120, 30);
        // ZERO takes the largest child width and height: max(50, 120) = 120 and max(80, 30) = 80.
        // With no children it falls back to the 300x400 maxima.
        assertArrayEquals(new int[] {120, 80}, size(IntrinsicMeasurePolicy.ZERO, two, LOOSE));
        assertArrayEquals(new int[] {300, 400}, size(IntrinsicMeasurePolicy.ZERO, Collections.emptyList(), LOOSE));
        assertArrayEquals(new int[] {0, 0}, size(IntrinsicMeasurePolicy.ONE, Collections.emptyList(), LOOSE));
        assertArrayEquals(new int[] {0, 0}, size(IntrinsicMeasurePolicy.FIVE, Collections.emptyList(), LOOSE));
        // TWO gives the maxima and THREE the minima whatever the children are. SIX, given an
        // unbounded height, keeps min width 10 and reports height 0.
        assertArrayEquals(new int[] {300, 400}, size(IntrinsicMeasurePolicy.TWO, two, LOOSE));
        assertArrayEquals(new int[] {10, 20}, size(IntrinsicMeasurePolicy.THREE, two, LOOSE));
        long openHeight = Constraints.create(10, 300, 20, Constraints.INFINITY);
        assertArrayEquals(new int[] {10, 0}, size(IntrinsicMeasurePolicy.SIX, two, openHeight));
    }

    @Test
    public void undefinedPolicyClampsChildrenAndRefusesIntrinsics() {
        // The 500x5 child is held to max width 300 and raised to min height 20.
        assertArrayEquals(new int[] {300, 20}, size(UndefinedMeasurePolicy.UNDEFINED, children(500, 5), LOOSE));
        assertArrayEquals(new int[] {120, 80}, size(UndefinedMeasurePolicy.UNDEFINED, children(50, 80, 120, 30), LOOSE));
        // Measuring through a policy built with 1 throws even with no children, as does any
        // intrinsic query on UNDEFINED.
        assertThrows(IllegalStateException.class, () -> new UndefinedMeasurePolicy(1).measure(SCOPE, children(), LOOSE));
        assertThrows(IllegalStateException.class, () -> UndefinedMeasurePolicy.UNDEFINED.minIntrinsicWidth(SCOPE, children(), 0));
    }

    @Test
    public void packedNodeListRecordsSpansAndShiftsASubtree() {
        // The 6-long arrays are smaller than the 12 slots four nodes use, so append must grow
        // them.
        PackedNodeList list = new PackedNodeList();
        list.data = new long[6];
        list.stack = new long[6];
        PackedNodeList.appendWithDefaults(list, 1, 0, 0, 100, 100, 0, false, false, false, 0x20);
        // The sixth argument gives nesting depth: 2 sits under 1, 3 under 2, and 4 back under 1.
        list.append(2, 10, 10, 50, 50, 1, false, false, false, -1);
        list.append(3, 20, 20, 30, 30, 2, false, false, false, -1);
        list.append(4, 60, 60, 90, 90, 1, false, false, false, -1);
        long[] data = (long[]) list.data;
        // Each node takes three longs, so 4 nodes fill 12 slots and node 2 starts at slot 3.
        assertEquals(12, list.count);
        // Bits 50 to 59 of a node's third long hold its descendant count: 3 for node 1 (nodes 2, 3
        // and 4) and 1 for node 2 (node 3).
        assertEquals(3, (int) (data[2] >> 50) & 0x3ff);
        assertEquals(1, (int) (data[5] >> 50) & 0x3ff);

        // Shifting the children of node 1 (searched from slot 3 over a span of 3) moves 2, its child 3 and 4, but not 1 itself.
        list.shiftRange(1 | 3L << 25 | 3L << 50, 5, -5);
        // Index 0 stays unused so that ids 1 to 4 index the array directly; visit hands the edges
        // over as boxed Integers.
        int[][] bounds = new int[5][];
        for (int id = 1; id <= 4; id++) {
            int node = id;
            list.visit(id, (l, t, r, b) -> bounds[node] = new int[] {(Integer) l, (Integer) t, (Integer) r, (Integer) b});
        }
        assertArrayEquals(new int[] {0, 0, 100, 100}, bounds[1]);
        // Node 2 goes from (10, 10, 50, 50) to (15, 5, 55, 45): the second shiftRange argument is
        // added to x and the third to y.
        assertArrayEquals(new int[] {15, 5, 55, 45}, bounds[2]);
        assertArrayEquals(new int[] {25, 15, 35, 25}, bounds[3]);
        assertArrayEquals(new int[] {65, 55, 95, 85}, bounds[4]);
    }

    /**
     * Sets up a node whose inner coordinator wraps the node itself, so measuring that coordinator
     * runs the node's policy over its childNodes.
     */
    private static Layout2 node(MeasurePolicy policy) {
        Layout2 node = new Layout2();
        node.measurePolicy = policy;
        node.nodes.innerCoordinator = new LayoutBoundsWrapper(node);
        return node;
    }

    @Test
    public void innerCoordinatorMeasuresWithThePolicyAndDrawsBoundsInsideItsSize() {
        Layout2 parent = node(IntrinsicMeasurePolicy.ZERO);
        parent.childNodes.add(node((scope, items, c) -> scope.layout(40, 30, EmptyMap.INSTANCE, null)));
        parent.childNodes.add(node((scope, items, c) -> scope.layout(25, 60, EmptyMap.INSTANCE, null)));
        parent.owner = () -> true;
        LayoutNode inner = parent.nodes.innerCoordinator;
        inner.measure(LOOSE);
        // ZERO over the 40x30 and 25x60 children gives 40x60, packed with width in the high 32
        // bits and height in the low.
        assertEquals((long) 40 << 32 | 60, inner.measuredSize);

        float[] rect = new float[4];
        inner.performDraw(new Canvas() {
            @Override public void translate(float dx, float dy) { }
            @Override public void drawRect(float l, float t, float r, float b, Paint paint) { rect[0] = l; rect[1] = t; rect[2] = r; rect[3] = b; }
        }, new CanvasDrawScope());
        // The rectangle is inset by 0.5 on every side of the 40x60 size: 0.5 to 39.5 across and
        // 0.5 to 59.5 down.
        assertArrayEquals(new float[] {0.5f, 0.5f, 39.5f, 59.5f}, rect, 0f);
    }

    /**
     * The one-element array lets the anonymous owner return a cache that can only be built after
     * the owner exists, since the cache takes the owner.
     */
    private static LineOwner owner(CoordinatorNode inner, LineOwner parent, List children) {
        LayoutMeasureCache[] cache = new LayoutMeasureCache[1];
        LineOwner owner = new LineOwner() {
            @Override public CoordinatorNode innerCoordinator() { return inner; }
            @Override public LineOwner parentOwner() { return parent; }
            @Override public LayoutMeasureCache alignmentLines() { return cache[0]; }
            @Override public void requestMeasure() { }
            @Override public void requestLayout() { }
            @Override public void forEachChild(kotlin.jvm.functions.Function1 block) { for (Object child : children) block.invoke(child); }
        };
        cache[0] = new LayoutMeasureCache(owner, 0);
        return owner;
    }

    /**
     * Position packs y into the low 32 bits with x left at 0. A FIRST line is recorded only when a
     * baseline is given.
     */
    private static CoordinatorNode coordinator(CoordinatorNode wrappedBy, int y, Integer baseline) {
        CoordinatorNode node = new CoordinatorNode();
        node.wrappedBy = wrappedBy;
        node.position = y & 0xffffffffL;
        HashMap lines = new HashMap();
        if (baseline != null) lines.put(AlignLines.FIRST, baseline);
        node.result = new MeasureResult(0, 0, lines, null);
        return node;
    }

    @Test
    public void alignmentLinesOfChildrenAreOffsetByTheirPositionAndMerged() {
        // The parent's own coordinator carries no line, so the merged value comes only from the
        // two children, which are wrapped by it.
        CoordinatorNode parentInner = coordinator(null, 0, null);
        List children = new java.util.ArrayList();
        LineOwner parent = owner(parentInner, null, children);
        children.add(owner(coordinator(parentInner, 10, 5), parent, Collections.emptyList()));
        children.add(owner(coordinator(parentInner, 2, 6), parent, Collections.emptyList()));
        // Resetting the cache fills measured: 5 + 10 = 15 and 6 + 2 = 8.
        parent.alignmentLines().resetCache();
        // First baselines 5 + 10 and 6 + 2: the merger keeps the topmost.
        assertEquals(8, parent.alignmentLines().measured.get(AlignLines.FIRST));
    }

    @Test
    public void measureScopeLayoutClampsNegativeSizesAndRefusesSizesOver24Bits() {
        DensityBase density = new DensityBase() {
            @Override public float getDensity() { return 2f; }
            @Override public float getFontScale() { return 1f; }
        };
        DelegatingDensity scope = new DelegatingDensity(density, LayoutDirection.Rtl);
        // A negative width becomes 0, and 16777215 (2^24 - 1) is the largest size accepted;
        // 16777216 throws IllegalStateException.
        MeasureResult result = scope.layout(-5, 16777215, EmptyMap.INSTANCE, null, null);
        assertEquals(0, result.width);
        assertEquals(16777215, result.height);
        assertThrows(IllegalStateException.class, () -> scope.layout(16777216, 1, EmptyMap.INSTANCE, null, null));
    }

    @Test
    public void offsetAdderPlacesAtOffsetPlusDeltaPlusTheNodesShift() {
        PlaceableNode node = new PlaceableNode(10, 10);
        node.positionShift = 1L << 32 | 2;
        PlacementContext context = new PlacementContext();
        // Packed x is in the high half and y in the low: x = 30 - 5 + 1 = 26 and y = 40 + 5 + 2 =
        // 47.
        new PackedOffsetAdder(node, 30L << 32 | 40, -5L << 32 | 5, null).invoke(context);
        assertEquals(26, node.x);
        assertEquals(47, node.y);
        assertEquals(Collections.singletonList(node), context.placed);
    }

    @Test
    public void wrapContentPlacesAtTheOffsetTheAlignmentGivesForTheFreeSpace() {
        AlignedLayout layout = new AlignedLayout();
        layout.alignFunction = new Callback4() {
            @Override
            public Object invoke(Object size, Object direction) {
                long free = ((SizeBox) size).packed;
                // Halves each packed half of the free space, centring the item.
                return new OffsetBox((free >> 32) / 2 << 32 | (free & 0xffffffffL) / 2);
            }
        };
        PlacedItem item = new PlacedItem(20, 10);
        // The 20x10 item in a 100x50 space has 80x40 free, so the halves give x = 40 and y = 20.
        new LayoutOffsetFunction(layout, 100, item, 50, () -> LayoutDirectionValue.Ltr).invoke(new Placement());
        assertEquals(40, item.x);
        assertEquals(20, item.y);
    }
}
