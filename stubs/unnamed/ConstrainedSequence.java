// Stand-in for Kotlin's constrainOnce: a sequence that can be iterated once.
package unnamed;

import java.util.Iterator;

public final class ConstrainedSequence implements kotlin.sequences.Sequence<Object> {
    private final kotlin.sequences.Sequence<Object> sequence;

    public ConstrainedSequence(kotlin.sequences.Sequence<Object> sequence) {
        this.sequence = kotlin.sequences.SequencesKt.constrainOnce(sequence);
    }

    @Override
    public Iterator<Object> iterator() {
        return sequence.iterator();
    }
}
