/*
 * Base for immutable indexed lists whose change operations (append, insert, remove, replace,
 * filter) return new lists instead of editing this one. Membership tests go through indexOf,
 * iteration starts listIterator at index 0, subList gives a view over this list, and appendAll
 * builds a new list through the builder that each subclass supplies.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class AbstractImmutableList extends IndexedList {
    public abstract AbstractImmutableList appendOne(Object element);

    public abstract ListBuilder builder();

    public abstract AbstractImmutableList filter(CollectionFilter collectionFilter);

    public abstract AbstractImmutableList insertAt(int index, Object element);

    public abstract AbstractImmutableList removeAt(int index);

    public abstract AbstractImmutableList replaceAt(int index, Object element);

    public AbstractImmutableList() {
        // Passes 0 to IndexedList; subclasses report their own elements through the abstract
        // members.
        super(0);
    }

    @Override
    public final boolean contains(Object element) {
        // Membership is derived from indexOf, so it uses the same equality test that indexOf
        // applies.
        return indexOf(element) != -1;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // An empty argument returns true without iterating; otherwise the first element not found
        // makes the result false.
        if (!(collection instanceof Collection) || !collection.isEmpty()) {
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                if (!contains(it.next())) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // Returns a view over this list for the index range rather than a new immutable copy.
        return new SubListView(this, fromIndex, toIndex);
    }

    public AbstractImmutableList appendAll(Collection collection) {
        // Takes a builder from the subclass, adds the collection's elements through it and returns
        // the built list, so this list itself stays unchanged.
        ListBuilder builder = builder();
        builder.addAll(collection);
        return builder.build();
    }
}
