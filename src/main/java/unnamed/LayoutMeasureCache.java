/*
 * Collects alignment-line positions for one LineOwner and tracks whether they need recalculation.
 * accumulate carries a line value from a child coordinator up through the wrapping coordinators
 * into the owner's inner-coordinator space and merges it into measured. mode chooses whether
 * positions and line maps come from the coordinators themselves or from their lookahead delegates.
 * resetCache refills measured, while updateParent and invalidateParent walk the chain of owners.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class LayoutMeasureCache {
    public boolean horizontalDirty;
    public boolean verticalDirty;
    /**
     * 0 reads a coordinator's own measure result and position; any other value reads its lookahead
     * delegate.
     */
    public final int mode;
    public boolean valid;
    /**
     * Maps each AlignLine to its rounded integer position in the owner's space.
     */
    public final HashMap measured;
    public LineOwner parentCache;
    public final LineOwner owner;

    public LayoutMeasureCache(LineOwner owner, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.valid = true;
        this.measured = new HashMap<>();
    }

    /**
     * Each turn of the loop moves the offset one coordinator outward. In mode 0 it applies the
     * coordinator's layer matrix (unless the layer is the identity) and adds the coordinator's
     * position; in other modes it adds the delegate's position. If a wrapping coordinator already
     * defines the line in its own map, the walk restarts from that coordinator's own value for the
     * line.
     */
    public final void accumulate(AlignLine line, int value, CoordinatorNode coordinator) {
        // Pack the value into both halves of an offset.
        float position = value;
        // The raw float bits go into the high half (x) and the low half (y), so either axis can be
        // read at the end.
        long high = Float.floatToRawIntBits(position);
        long low = Float.floatToRawIntBits(position);
        long packedHigh = high << 32;
        long packedLow = low & 0xffffffffL;
        while (true) {
            long offset = packedHigh | packedLow;
            while (true) {
                switch (this.mode) {
                    case 0: {
                        LayerHandle layer = coordinator.layer;
                        if (layer != null) {
                            LayerImpl layerImpl = (LayerImpl) layer;
                            float[] matrix = layerImpl.matrix();
                            if (!layerImpl.isIdentity) {
                                offset = MatrixMath.mapPoint(offset, matrix);
                            }
                        }
                        offset = IntOffsetMath.plus(offset, coordinator.position);
                        break;
                    }
                    default: {
                        LookaheadNode lookahead = coordinator.lookaheadDelegate();
                        long lookaheadPosition = lookahead.position;
                        // The delegate's position holds two ints in one long; each half is
                        // converted to a float and the halves are repacked before they are added.
                        long x = Float.floatToRawIntBits((int) (lookaheadPosition >> 32));
                        offset = OffsetMath.plus(Float.floatToRawIntBits((int) (lookaheadPosition & 0xffffffffL)) & 0xffffffffL | x << 32, offset);
                        break;
                    }
                }

                coordinator = coordinator.wrappedBy;
                // The walk ends when the wrapping coordinator equals the owner's inner
                // coordinator; every step dereferences wrappedBy.
                if (!coordinator.equals(this.owner.innerCoordinator())) {
                    if (this.childMap(coordinator).containsKey(line)) {
                        // Restart from the line's value at this coordinator.
                        float lineValue = this.childValue(coordinator, line);
                        long lineHigh = Float.floatToRawIntBits(lineValue);
                        long lineLow = Float.floatToRawIntBits(lineValue);
                        packedHigh = lineHigh << 32;
                        packedLow = lineLow & 0xffffffffL;
                        break;
                    }
                    continue;
                }

                // Horizontal lines read the low half (y) and all other lines the high half (x);
                // the float is rounded, so 12.5 becomes 13.
                int rounded = Math.round(line instanceof HorizontalAlignLine ? Float.intBitsToFloat((int) (offset & 0xffffffffL))
                        : Float.intBitsToFloat((int) (offset >> 32)));
                HashMap measured = this.measured;
                // A line already recorded is combined with the new value through
                // line.merger(previous, new) instead of being overwritten.
                if (measured.containsKey(line)) {
                    int previous = ((Number) StdlibUtils.getValue(measured, line)).intValue();
                    HorizontalAlignLine firstLine = AlignLines.FIRST;
                    rounded = ((Number) line.merger.invoke(previous, rounded)).intValue();
                }
                measured.put(line, rounded);
                return;
            }
        }
    }

    public final Map childMap(CoordinatorNode coordinator) {
        switch (this.mode) {
            case 0:
                return coordinator.measureResult().lineMap();
            default: {
                LookaheadNode lookahead = coordinator.lookaheadDelegate();
                return lookahead.measureResult().lineMap();
            }
        }
    }

    public final int childValue(CoordinatorNode coordinator, AlignLine line) {
        switch (this.mode) {
            case 0:
                return coordinator.alignmentLinePosition(line);
            default: {
                MeasuredNode measuredNode = coordinator.lookaheadDelegate();
                return measuredNode.alignmentLinePosition(line);
            }
        }
    }

    public final boolean isDirty() {
        return this.horizontalDirty || this.verticalDirty;
    }

    /**
     * parentCache is recomputed first, so the answer reflects the current dirty flags.
     */
    public final boolean hasCachedParent() {
        this.updateParent();
        return this.parentCache != null;
    }

    /**
     * Marks this cache valid. If the owner has a parent, it requests measure when horizontally
     * dirty and layout when vertically dirty, then repeats the same steps on the parent's cache,
     * up to an owner without a parent.
     */
    public final void invalidateParent() {
        this.valid = true;
        LineOwner owner = this.owner;
        LineOwner parent = owner.parentOwner();
        if (parent == null) {
            return;
        }

        if (this.horizontalDirty) {
            owner.requestMeasure();
        }

        if (this.verticalDirty) {
            owner.requestLayout();
        }

        parent.alignmentLines().invalidateParent();
    }

    /**
     * measured is cleared first so that lines from earlier passes do not survive. The inner
     * coordinator's line map is added after the children are visited, so its entries overwrite any
     * same line from the visit. valid ends false.
     */
    public final void resetCache() {
        HashMap measured = this.measured;
        measured.clear();
        ChildVisitor visitor = new ChildVisitor(0, this);
        LineOwner owner = this.owner;
        owner.forEachChild(visitor);
        measured.putAll(this.childMap(owner.innerCoordinator()));
        this.valid = false;
    }

    /**
     * A dirty cache points parentCache at its own owner. A clean cache with no parent keeps its
     * value. Otherwise it takes the parent's parentCache when that owner is dirty. Failing that, a
     * null or dirty previous value is kept, while a clean previous value is replaced by what the
     * previous owner's parent resolves after refreshing.
     */
    public final void updateParent() {
        boolean dirty = this.isDirty();
        LineOwner candidate = this.owner;
        if (!dirty) {
            LineOwner parent = candidate.parentOwner();
            if (parent == null) {
                return;
            }

            candidate = parent.alignmentLines().parentCache;
            if (candidate == null || !candidate.alignmentLines().isDirty()) {
                LineOwner previous = this.parentCache;
                if (previous == null || previous.alignmentLines().isDirty()) {
                    return;
                }

                LineOwner previousParent = previous.parentOwner();
                if (previousParent != null) {
                    LayoutMeasureCache cache = previousParent.alignmentLines();
                    if (cache != null) {
                        cache.updateParent();
                    }
                }

                LineOwner refreshedParent = previous.parentOwner();
                if (refreshedParent != null) {
                    LayoutMeasureCache cache = refreshedParent.alignmentLines();
                    if (cache != null) {
                        candidate = cache.parentCache;
                    } else {
                        candidate = null;
                    }
                } else {
                    candidate = null;
                }
            }
        }

        this.parentCache = candidate;
    }
}
