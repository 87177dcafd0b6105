/*
 * Read-only List view over a backing list: size comes straight from the list, and get remaps each
 * index through im.q0 before the lookup. Every iterator method returns a WrapperIterator over this
 * view, starting at 0 or at the given index.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/** Read-only list view over {@link #items}; each index is mapped through {@code im.q0} before lookup. */
public final class ListWrapper extends IndexedList {
    public final List items;

    public ListWrapper(List items) {
        super(0);
        // A null backing list fails here with NullPointerException.
        items.getClass();
        this.items = items;
    }

    @Override
    public final int size() {
        return this.items.size();
    }

    @Override
    public final Object get(int i) {
        return this.items.get(im.q0(i, this));
    }

    @Override
    public final Iterator iterator() {
        return new WrapperIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator() {
        return new WrapperIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new WrapperIterator(this, index);
    }
}
