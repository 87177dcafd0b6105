// Stand-in: the renamed stdlib iterator of a reversed read-only list view (ListWrapper), walking the underlying list backwards.
package unnamed;

import java.util.ListIterator;

public final class WrapperIterator implements ListIterator {
    public final ListWrapper list;
    public final ListIterator delegate;

    public WrapperIterator(ListWrapper list, int index) {
        this.list = list;
        int size = list.size();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Position index " + index + " must be in range [0, " + size + "].");
        }
        this.delegate = list.items.listIterator(size - index);
    }

    public boolean hasNext() { return delegate.hasPrevious(); }
    public Object next() { return delegate.previous(); }
    public boolean hasPrevious() { return delegate.hasNext(); }
    public Object previous() { return delegate.next(); }
    public int nextIndex() { return list.size() - 1 - delegate.previousIndex(); }
    public int previousIndex() { return list.size() - 1 - delegate.nextIndex(); }
    public void remove() { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }
    public void set(Object o) { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }
    public void add(Object o) { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }
}
