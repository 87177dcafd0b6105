// Stand-in: the iterator of an ArraySet (androidx.collection) under a renamed name; remove drops the last returned entry.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArraySetIterator<V> implements Iterator<V> {
    public final ArraySet<V> set;
    public int index;
    public boolean canRemove;

    public ArraySetIterator(ArraySet<V> set) {
        this.set = set;
    }

    @Override
    public boolean hasNext() {
        return index < set.size;
    }

    @Override
    public V next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        canRemove = true;
        return (V) set.values[index++];
    }

    @Override
    public void remove() {
        if (!canRemove) {
            throw new IllegalStateException();
        }
        canRemove = false;
        set.removeAt(--index);
    }
}
