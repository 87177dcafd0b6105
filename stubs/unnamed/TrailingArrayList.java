// Stand-in for a renamed persistent list of at most 32 elements held in one array.
package unnamed;

import java.util.Arrays;
import java.util.ListIterator;

public final class TrailingArrayList extends AbstractImmutableList {
    public static final TrailingArrayList EMPTY = new TrailingArrayList(new Object[0]);
    public final Object[] buffer;

    public TrailingArrayList(Object[] buffer) {
        this.buffer = buffer;
    }

    @Override
    public int size() {
        return buffer.length;
    }

    @Override
    public Object get(int index) {
        IndexChecks.checkElementIndex(index, buffer.length);
        return buffer[index];
    }

    @Override
    public ListIterator listIterator(int index) {
        IndexChecks.checkPositionIndex(index, buffer.length);
        // This iterator's set writes into buffer, which changes the list in place. The small
        // vector iterator in kotlinx.collections.immutable is read-only and throws
        // UnsupportedOperationException on set.
        return Arrays.asList(buffer).listIterator(index);
    }

    @Override
    public AbstractImmutableList appendOne(Object element) {
        if (buffer.length < 32) {
            Object[] copy = Arrays.copyOf(buffer, buffer.length + 1);
            copy[buffer.length] = element;
            return new TrailingArrayList(copy);
        }
        Object[] tail = new Object[32];
        tail[0] = element;
        return new PersistentVector(buffer, tail, 33, 0);
    }

    /** Sets the element at index, as PersistentVector.insertAt does. */
    @Override
    public AbstractImmutableList insertAt(int index, Object element) {
        IndexChecks.checkElementIndex(index, buffer.length);
        Object[] copy = buffer.clone();
        copy[index] = element;
        return new TrailingArrayList(copy);
    }

    /** Inserts the element before index, as PersistentVector.replaceAt does. */
    @Override
    public AbstractImmutableList replaceAt(int index, Object element) {
        IndexChecks.checkPositionIndex(index, buffer.length);
        ListBuilder builder = builder();
        builder.add(index, element);
        return builder.build();
    }

    @Override
    public AbstractImmutableList removeAt(int index) {
        IndexChecks.checkElementIndex(index, buffer.length);
        ListBuilder builder = builder();
        builder.remove(index);
        return builder.build();
    }

    @Override
    public ListBuilder builder() {
        return new PersistentVectorBuilder(this, null, buffer, 0);
    }

    @Override
    public AbstractImmutableList filter(CollectionFilter predicate) {
        PersistentVectorBuilder builder = new PersistentVectorBuilder(this, null, buffer, 0);
        builder.y(predicate);
        return builder.build();
    }
}
