// Stand-in: the alignments a box layout uses by default (top start; top for the vertical axis).
package unnamed;

public final class BoxAlignments {
    public static final PairBias DEFAULT_BOX = AlignmentDefaults.defaultAlignment;
    public static final VerticalAlign DEFAULT_VERTICAL = new VerticalAlign(-1.0f);
}
