// Stand-in: Kotlin's IntProgression (first, last, step), renamed.
package unnamed;

public class IndexProgression {
    public final int first;
    public final int last;
    public final int step;

    public IndexProgression(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }
}
