// Stand-in: the default line-height alignment (centred: half the extra space above the text).
package unnamed;

public final class AlgorithmDefaults {
    public static final float DEFAULT_ALGORITHM = 0.5f;
}
