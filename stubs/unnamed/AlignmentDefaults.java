// Stand-in: the alignment a Box uses by default (top start).
package unnamed;

public final class AlignmentDefaults {
    public static final PairBias defaultAlignment = new PairBias(-1.0f, -1.0f);
}
