/*
 * Serves as the innermost coordinator of a layout node. measure runs the node's measure policy
 * over its child measurables, and the four intrinsic queries ask the node's intrinsics policy.
 * performDraw draws placed children in z order and optionally a bounds outline, while hitTestChild
 * forwards pointer tests to children. Alignment lines come from the lookahead delegate when one
 * exists; otherwise they come from laying out the children and reading the recorded values.
 */
package unnamed;

public final class LayoutBoundsWrapper extends LayoutNode {
    /**
     * One paint is shared by every instance, with a stroke width of 1 and style 1, and is used
     * only for the debug bounds outline.
     */
    public static final Paint boundsPaint;
    public final Head tail;
    /**
     * Null unless the node had a lookahead root at construction or ensureLookaheadDelegateCreated
     * has since been called; once set, it is never cleared here.
     */
    public LayoutModifierNode lookahead;

    static {
        Paint paint = ComposeUtilsKt.createPaint();
        paint.setColor(StrokeDefaults.boundsColor);
        paint.setStrokeWidth(1.0F);
        paint.setStyle(1);
        boundsPaint = paint;
    }

    public LayoutBoundsWrapper(Layout2 element) {
        super(element);
        // The tail head has an empty kind set and points back to this coordinator as its owner.
        Head head = new Head();
        head.kindSet = 0;
        this.tail = head;
        this.tail.coordinator = this;
        this.lookahead = element.lookaheadRoot != null ? new LayoutModifierNode(this) : null;
    }

    @Override
    public final void ensureLookaheadDelegateCreated() {
        if (this.lookahead == null) {
            this.lookahead = new LayoutModifierNode(this);
        }
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        // All four intrinsic methods take the same path: the intrinsics policy's measure policy is
        // asked with the owner node's inner coordinator and its child measurables.
        WrapKeySpec spec = this.layoutNode.intrinsicsPolicy();
        ColorScheme policy = spec.measurePolicy();
        Layout2 owner = (Layout2) spec.node;
        return policy.minIntrinsicWidth((LayoutNode) owner.nodes.innerCoordinator, owner.childMeasurables(), height);
    }

    @Override
    public final LookaheadHandle getLookaheadDelegate() {
        return this.lookahead;
    }

    @Override
    public final Node getTail() {
        return this.tail;
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        WrapKeySpec spec = this.layoutNode.intrinsicsPolicy();
        ColorScheme policy = spec.measurePolicy();
        Layout2 owner = (Layout2) spec.node;
        return policy.maxIntrinsicWidth((LayoutNode) owner.nodes.innerCoordinator, owner.childMeasurables(), height);
    }

    @Override
    public final void hitTestChild(HitTestResult hitTestResult, long pointerPosition, HitContext hitTestSource, int isTouchEvent, boolean isInLayer) {
        Layout2 node = this.layoutNode;
        boolean hit = false;
        // A node the result does not accept is never hit. A pointer inside the bounds always hits,
        // and one outside hits only under the touch condition, which also clears isInLayer for the
        // children.
        if (hitTestResult.accepts(node)) {
            if (!this.isPointerInBounds(pointerPosition)) {
                // touch pointers also hit when the distance to the minimum touch target is finite
                if (isTouchEvent == 1 && (Float.floatToRawIntBits(distanceInMinimumTouchTarget(pointerPosition, minimumTouchTargetSize())) & 0x7fffffff) < 2139095040) {
                    isInLayer = false;
                    hit = true;
                }
            } else {
                hit = true;
            }
        }

        if (hit) {
            // The hit depth is saved before the children are tested and restored afterwards, so
            // child tests never leave it changed.
            int depth = hitTestSource.hitDepth;
            NodeList children = node.zSortedChildren();
            Object[] items = children.items;

            // Children are tried from the end of the z-sorted list backwards, which is the reverse
            // of draw order. The loop stops early once a child gives a negative in-layer distance
            // outside expanded bounds that it does not share with siblings.
            for (int i = children.size - 1; i >= 0; --i) {
                Layout2 child = (Layout2) items[i];
                if (child.isPlaced()) {
                    hitTestResult.childHitTest(child, pointerPosition, hitTestSource, isTouchEvent, isInLayer);
                    long distance = hitTestSource.bestDistance();
                    if (DistanceFlags.distance(distance) < 0.0F && DistanceFlags.isInLayer(distance) && !DistanceFlags.isInExpandedBounds(distance) && !hitTestResult.sharesWithSiblings(hitTestSource, child)) {
                        break;
                    }
                }
            }

            hitTestSource.hitDepth = depth;
        }
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        WrapKeySpec spec = this.layoutNode.intrinsicsPolicy();
        ColorScheme policy = spec.measurePolicy();
        Layout2 owner = (Layout2) spec.node;
        return policy.minIntrinsicHeight((LayoutNode) owner.nodes.innerCoordinator, owner.childMeasurables(), width);
    }

    @Override
    public final Bounds measure(long constraints) {
        setMeasuredConstraints(constraints);
        Layout2 node = this.layoutNode;
        NodeList children = node.children();
        Object[] items = children.items;
        int size = children.size;

        // Every child's measuredByParent mark is reset to NotUsed before the policy runs, so no
        // child keeps a mark from an earlier pass.
        for (int i = 0; i < size; ++i) {
            Layout2 child = (Layout2) items[i];
            child.layoutDelegate.measurePassDelegate.measuredByParent = NotUsedState.NotUsed;
        }

        setMeasureResult(node.measurePolicy.measure(this, node.childMeasurables(), constraints));
        onMeasured();
        return this;
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        WrapKeySpec spec = this.layoutNode.intrinsicsPolicy();
        ColorScheme policy = spec.measurePolicy();
        Layout2 owner = (Layout2) spec.node;
        return policy.maxIntrinsicHeight((LayoutNode) owner.nodes.innerCoordinator, owner.childMeasurables(), width);
    }

    @Override
    public final void performDraw(Canvas canvas, CanvasDrawScope canvasDrawScope) {
        Layout2 node = this.layoutNode;
        Layout2Info owner = ProfileIo.requireOwner(node);
        NodeList children = node.zSortedChildren();
        Object[] items = children.items;
        int size = children.size;

        for (int i = 0; i < size; ++i) {
            Layout2 child = (Layout2) items[i];
            if (child.isPlaced()) {
                child.draw(canvas, canvasDrawScope);
            }
        }

        if (owner.getShowLayoutBounds()) {
            long measured = this.measuredSize;
            // Width sits in the upper 32 bits and height in the lower 32. The rect is inset by
            // half a pixel so the 1-pixel stroke stays inside the node; for example, 100×40 draws
            // from (0.5, 0.5) to (99.5, 39.5).
            canvas.drawRect(0.5F, 0.5F, (int) (measured >> 32) - 0.5F, (int) (measured & 0xffffffffL) - 0.5F, boundsPaint);
        }
    }

    @Override
    public final void placeAt(long position, float zIndex, Callback3 layerBlock) {
        placeSelf(position, zIndex, layerBlock);
        // A shallow placement positions this coordinator but skips notifying the measure pass
        // delegate.
        if (this.isShallowPlacing) {
            return;
        }
        this.layoutNode.layoutDelegate.measurePassDelegate.onPlaced();
    }

    @Override
    public final int calculateAlignmentLine(AlignmentLine alignmentLine) {
        LayoutModifierNode lookahead = this.lookahead;
        if (lookahead != null) {
            return lookahead.calculateAlignmentLine(alignmentLine);
        }

        MeasureDelegate delegate = this.layoutNode.layoutDelegate.measurePassDelegate;
        Phase phase = delegate.layoutDelegate.state;
        MeasureState lines = delegate.alignmentLines;
        // A query during measuring marks the lines as used by parent measurement, and if they are
        // dirty it schedules a layout. A query at any other time marks them as used by parent
        // layout.
        if (phase == Phase.Measuring) {
            lines.usedDuringParentMeasurement = true;
            if (lines.dirty) {
                delegate.layoutPending = true;
                delegate.layoutPendingForAlignment = true;
            }
        } else {
            lines.usedDuringParentLayout = true;
        }

        Placer placer = delegate.innerPlacer();
        boolean wasQuerying = placer.querying;
        // The querying flag is set only while children are laid out and then restored to its
        // earlier value. A line with no recorded value yields Integer.MIN_VALUE.
        placer.querying = true;
        delegate.layoutChildren();
        placer.querying = wasQuerying;
        Integer value = (Integer) lines.values.get(alignmentLine);
        if (value != null) {
            return value;
        }
        return Integer.MIN_VALUE;
    }
}
