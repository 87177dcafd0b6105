// Stand-in for Compose's NodeCoordinator: measures, places, draws and hit-tests one layer of a layout node.
package unnamed;

public abstract class LayoutNode extends CoordinatorNode implements MeasureScope {
    public final Layout2 layoutNode;
    /** Width in the high 32 bits, height in the low 32. */
    public long measuredSize;
    public long measurementConstraints;
    public boolean isShallowPlacing;
    public float zIndex;
    public Callback3 layerBlock;

    public LayoutNode(Layout2 layoutNode) {
        this.layoutNode = layoutNode;
    }

    public abstract void ensureLookaheadDelegateCreated();

    /** This coordinator's bounds in the root. */
    public Result measureIntrinsic() {
        return Coordinates.resolve(this).intrinsicSize(this, false);
    }

    public abstract LookaheadHandle getLookaheadDelegate();

    public abstract Node getTail();

    public abstract Bounds measure(long constraints);

    public abstract int minIntrinsicWidth(int height);

    public abstract int maxIntrinsicWidth(int height);

    public abstract int minIntrinsicHeight(int width);

    public abstract int maxIntrinsicHeight(int width);

    public abstract void hitTestChild(HitTestResult result, long pointerPosition, HitContext context, int pointerType, boolean isInLayer);

    public abstract void performDraw(Canvas canvas, CanvasDrawScope scope);

    public abstract void placeAt(long position, float zIndex, Callback3 layerBlock);

    public abstract int calculateAlignmentLine(AlignmentLine line);

    public void setMeasuredConstraints(long constraints) {
        measurementConstraints = constraints;
    }

    /** Keeps the result; the measured size is the result's, clamped into the constraints. */
    public void setMeasureResult(MeasureResult measureResult) {
        result = measureResult;
        long c = measurementConstraints;
        width = ConstraintClamp.width(c, measureResult.width);
        height = ConstraintClamp.height(c, measureResult.height);
        measuredSize = (long) width << 32 | height & 0xffffffffL;
    }

    public void onMeasured() {
    }

    /** Moves this coordinator to position (packed x, y) and places the children its measure result holds. */
    public void placeSelf(long position, float zIndex, Callback3 layerBlock) {
        this.position = position;
        this.zIndex = zIndex;
        this.layerBlock = layerBlock;
        layoutNode.placed = true;
        if (result != null) result.placeChildren();
    }

    /** Whether a pointer (packed float x, y) lies inside the measured size. */
    public boolean isPointerInBounds(long pointer) {
        float x = Float.intBitsToFloat((int) (pointer >> 32));
        float y = Float.intBitsToFloat((int) pointer);
        return x >= 0f && y >= 0f && x < (int) (measuredSize >> 32) && y < (int) measuredSize;
    }

    /** No minimum touch target here: the size is zero. */
    public long minimumTouchTargetSize() {
        return 0L;
    }

    /** How far a pointer is outside the touch target grown to minimumSize; infinite when the target is no larger than the layout. */
    public float distanceInMinimumTouchTarget(long pointer, long minimumSize) {
        float width = (int) (measuredSize >> 32), height = (int) measuredSize;
        float growX = Math.max(0f, Float.intBitsToFloat((int) (minimumSize >> 32)) - width) / 2f;
        float growY = Math.max(0f, Float.intBitsToFloat((int) minimumSize) - height) / 2f;
        if (growX <= 0f && growY <= 0f) return Float.POSITIVE_INFINITY;
        float x = Float.intBitsToFloat((int) (pointer >> 32)), y = Float.intBitsToFloat((int) pointer);
        float dx = Math.max(0f, x < 0f ? -x : x - width), dy = Math.max(0f, y < 0f ? -y : y - height);
        return dx <= growX && dy <= growY ? Math.max(dx, dy) : Float.POSITIVE_INFINITY;
    }
}
