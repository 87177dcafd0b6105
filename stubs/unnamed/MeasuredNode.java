// Stand-in for Compose's measured layout as alignment lines see it: its measure result, position and line positions.
package unnamed;

public class MeasuredNode extends Bounds {
    public MeasureResult result;
    /** Packed integer x (high 32 bits) and y (low 32). */
    public long position;

    public MeasureResult measureResult() {
        return result;
    }

    /** The line's position in this layout, or Integer.MIN_VALUE when it has none. */
    public int alignmentLinePosition(AlignmentLine line) {
        Integer value = (Integer) result.lineMap().get(line);
        return value == null ? Integer.MIN_VALUE : value;
    }
}
