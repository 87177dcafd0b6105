/*
 * Describes a painter-drawing modifier made of a painter, an alignment, an alpha and a color
 * filter, with size-to-intrinsics always true and ContentScale.DEFAULT fixed. getRequest creates a
 * fresh PainterNode from these values. setRequest copies the same values onto an existing node,
 * invalidates its draw every time, and invalidates its layout only when the intrinsic size may
 * have changed. equals and hashCode cover the four stored values.
 */
package unnamed;

final class PainterElement extends CommandHandler
{
    public final Painter painter;
    public final LongCombiner alignment;
    public final float alpha;
    public final ColorFilter colorFilter;
    
    public PainterElement(final Painter painter, final LongCombiner alignment, final float alpha, final ColorFilter colorFilter) {
        this.painter = painter;
        this.alignment = alignment;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
    }
    
    @Override
    public final Node getRequest() {
        // These six assignments mirror those in setRequest and must stay in step with them.
        final PainterNode painterNode = new PainterNode();
        painterNode.painter = this.painter;
        painterNode.sizeToIntrinsics = true;
        painterNode.alignment = this.alignment;
        painterNode.contentScale = ContentScale.DEFAULT;
        painterNode.alpha = this.alpha;
        painterNode.colorFilter = this.colorFilter;
        return painterNode;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof PainterElement) {
            final PainterElement painterElement = (PainterElement)o;
            // alpha is compared with Float.compare, so NaN equals NaN while 0.0 and -0.0 differ.
            if (ComparisonUtils.areEqual(this.painter, painterElement.painter) && ComparisonUtils.areEqual(this.alignment, painterElement.alignment) && Float.compare(this.alpha, painterElement.alpha) == 0 && ComparisonUtils.areEqual(this.colorFilter, painterElement.colorFilter)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void setRequest(final Node node) {
        final PainterNode painterNode = (PainterNode)node;
        final boolean t = painterNode.sizeToIntrinsics;
        final Painter s = painterNode.painter;
        final Painter painter = this.painter;
        // Layout only needs to be redone when the intrinsic size changes
        int n;
        // The node's old painter is read before it is overwritten below. Layout is skipped only
        // when sizeToIntrinsics was already true and PackedSize.sameSize finds the old and new
        // sizes equal; otherwise n is 1.
        if (t && PackedSize.sameSize(s.getSize(), painter.getSize())) {
            n = 0;
        }
        else {
            n = 1;
        }
        painterNode.painter = painter;
        painterNode.sizeToIntrinsics = true;
        painterNode.alignment = this.alignment;
        painterNode.contentScale = ContentScale.DEFAULT;
        painterNode.alpha = this.alpha;
        painterNode.colorFilter = this.colorFilter;
        if (n != 0) {
            MiscUtils.invalidateLayout(painterNode);
        }
        // Draw is invalidated unconditionally, because painter, alpha or filter may each have
        // changed.
        Box.invalidateDraw(painterNode);
    }
    
    @Override
    public final int hashCode() {
        // The hash folds painter, the constant true, alignment, ContentScale.DEFAULT and alpha in
        // that order, and then adds colorFilter's hash, or 0 when it is null.
        final int n = GattCloser.hashBoolean(this.painter.hashCode() * 31, 31, true);
        final int hashCode = this.alignment.hashCode();
        final int hashCode2 = ContentScale.DEFAULT.hashCode();
        final int a = GattCloser.hashFloat(this.alpha, (hashCode2 + (hashCode + n) * 31) * 31, 31);
        final ColorFilter colorFilter = this.colorFilter;
        int hashCode3;
        if (colorFilter == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = colorFilter.hashCode();
        }
        return a + hashCode3;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("PainterElement(painter=");
        sb.append(this.painter);
        // sizeToIntrinsics is printed as a literal because it is always true.
        sb.append(", sizeToIntrinsics=true, alignment=");
        sb.append(this.alignment);
        sb.append(", contentScale=");
        sb.append(ContentScale.DEFAULT);
        sb.append(", alpha=");
        sb.append(this.alpha);
        sb.append(", colorFilter=");
        sb.append(this.colorFilter);
        sb.append(")");
        return sb.toString();
    }
}
