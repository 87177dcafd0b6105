// Stand-in: Kotlin's renamed list iterator (AbstractList's IteratorImpl) from a start index.
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class WrappingIterator implements Iterator<Object> {
    private int index;
    private final List<?> list;

    public WrappingIterator(int index, List<?> list) {
        this.index = index;
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }
}
