// Stand-in: the iterator of kotlin's sequence builder (SequenceBuilderIterator) under a renamed name; hands on to kotlin's.
package unnamed;

import java.util.Iterator;

public final class SequenceIterator implements Iterator {
    public final Iterator source;

    public SequenceIterator(Iterator source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return source.next();
    }
}
