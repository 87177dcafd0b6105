package unnamed;

/** Combines two packed long values for a layout direction. */
public interface LongCombiner {
    /**
     * Implementations get both packed values together with the layout direction.
     */
    long combine(long a, long b, nh0 direction);
}
