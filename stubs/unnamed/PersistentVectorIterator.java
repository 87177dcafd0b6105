// Stand-in for a renamed read-only iterator over a persistent vector's trie and tail.
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class PersistentVectorIterator implements ListIterator {
    public final Object[] root;
    public final Object[] tail;
    public final int size;
    public final int height;
    public int index;

    public PersistentVectorIterator(Object[] root, Object[] tail, int index, int size, int height) {
        this.root = root;
        this.tail = tail;
        this.index = index;
        this.size = size;
        this.height = height;
    }

    public Object elementAt(int i) {
        if (i >= ((size - 1) & -32)) return tail[i & 31];
        Object[] node = root;
        for (int shift = (height - 1) * 5; shift > 0; shift -= 5) node = (Object[]) node[IndexUtils.shiftedIndex(i, shift)];
        return node[i & 31];
    }

    @Override public boolean hasNext() { return index < size; }
    @Override public boolean hasPrevious() { return index > 0; }
    @Override public int nextIndex() { return index; }
    @Override public int previousIndex() { return index - 1; }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        return elementAt(index++);
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) throw new NoSuchElementException();
        return elementAt(--index);
    }

    @Override public void remove() { throw new UnsupportedOperationException(); }
    @Override public void set(Object o) { throw new UnsupportedOperationException(); }
    @Override public void add(Object o) { throw new UnsupportedOperationException(); }
}
