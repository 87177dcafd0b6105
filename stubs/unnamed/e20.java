// Stand-in: kotlin's GeneratorSequence (generateSequence(seed, next)) under a renamed name.
package unnamed;

import java.util.Iterator;

public final class e20 implements kotlin.sequences.Sequence {
    /** The first value's supplier. */
    public final g70 c;
    /** The next value from the previous one; null ends the sequence. */
    public final r70 b;

    public e20(g70 first, r70 next) {
        this.c = first;
        this.b = next;
    }

    @Override
    public Iterator iterator() {
        return new PersistentIterator(this);
    }
}
