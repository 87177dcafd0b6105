// Stand-in: Kotlin's IntRange, a progression with step 1, renamed.
package unnamed;

public final class IndexRange extends IndexProgression {
    public IndexRange(int first, int last, int step) {
        super(first, last, step);
    }
}
