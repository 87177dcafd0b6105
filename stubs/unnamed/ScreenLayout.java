// Stand-in: the alignment constants of pending/unnamed/ScreenLayout.kt until that file compiles (then this file goes).
package unnamed;

public final class ScreenLayout {
    public static final PairBias topStart = new PairBias(-1.0f, -1.0f);
    public static final PairBias topCenter = new PairBias(0.0f, -1.0f);
    public static final PairBias center = new PairBias(0.0f, 0.0f);
}
