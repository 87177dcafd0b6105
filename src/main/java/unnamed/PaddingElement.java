/*
 * Describes padding on four sides plus an rtlAware flag. It creates a PaddingNode holding the same
 * values, and setRequest copies them into an existing node. equals and hashCode cover all five
 * fields, so two elements with the same values match.
 */
package unnamed;

final class PaddingElement extends CommandHandler {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;
    public final boolean rtlAware;

    /**
     * Mask bits 1, 2, 4 and 8 replace start, top, end and bottom with NaN; mask 5, for example,
     * sets start and end to NaN. rtlAware is always true on this path.
     */
    public PaddingElement(float start, float top, float end, float bottom, int mask) {
        this((mask & 1) != 0 ? Float.NaN : start, (mask & 2) != 0 ? Float.NaN : top, (mask & 4) != 0 ? Float.NaN : end,
                (mask & 8) != 0 ? Float.NaN : bottom, true);
    }

    @Override
    public final Node getRequest() {
        PaddingNode node = new PaddingNode();
        node.start = this.start;
        node.top = this.top;
        node.end = this.end;
        node.bottom = this.bottom;
        node.rtlAware = this.rtlAware;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof PaddingElement)) {
            result = false;
        } else {
            PaddingElement element = (PaddingElement) other;
            result = Dimensions.equalsFloat(this.start, element.start) && Dimensions.equalsFloat(this.top, element.top) && Dimensions.equalsFloat(this.end, element.end) && Dimensions.equalsFloat(this.bottom, element.bottom) && this.rtlAware == element.rtlAware;
        }

        return result;
    }

    @Override
    public final void setRequest(Node target) {
        PaddingNode node = (PaddingNode) target;
        node.start = this.start;
        node.top = this.top;
        node.end = this.end;
        node.bottom = this.bottom;
        node.rtlAware = this.rtlAware;
    }

    @Override
    public final int hashCode() {
        // Each float is folded in with multiplier 31, in the order start, top, end, bottom, and
        // the rtlAware hash is added last.
        int result = Float.hashCode(this.start) * 31;
        result = GattCloser.hashFloat(this.top, result, 31);
        result = GattCloser.hashFloat(this.end, result, 31);
        result = GattCloser.hashFloat(this.bottom, result, 31);
        return Boolean.hashCode(this.rtlAware) + result;
    }

    public PaddingElement(float start, float top, float end, float bottom, boolean rtlAware) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        this.rtlAware = rtlAware;
    }
}
