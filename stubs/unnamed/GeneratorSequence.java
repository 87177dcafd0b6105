// Stand-in for Kotlin's generateSequence(seedFunction, nextFunction): the seed, then next of the previous value, until null.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class GeneratorSequence implements kotlin.sequences.Sequence<Object> {
    private final kotlin.jvm.functions.Function0 seed;
    private final kotlin.jvm.functions.Function1 next;

    public GeneratorSequence(kotlin.jvm.functions.Function0 seed, kotlin.jvm.functions.Function1 next, int flags) {
        this.seed = seed;
        this.next = next;
    }

    @Override
    public Iterator<Object> iterator() {
        return new Iterator<Object>() {
            private Object value;
            private boolean started;

            private Object peek() {
                if (!started) {
                    started = true;
                    value = seed.invoke();
                }
                return value;
            }

            @Override
            public boolean hasNext() {
                return peek() != null;
            }

            @Override
            public Object next() {
                Object current = peek();
                if (current == null) throw new NoSuchElementException();
                // Runs next as soon as an element is returned, whereas Kotlin's generateSequence
                // waits for the following hasNext or next.
                value = next.invoke(current);
                return current;
            }
        };
    }
}
