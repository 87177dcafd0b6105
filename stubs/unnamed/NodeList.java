// Stand-in for Compose's MutableVector as the layout code reads it: an item array (read as items or content) and a size.
package unnamed;

import java.util.Arrays;

public final class NodeList {
    public Object[] items = new Object[16];
    public Object[] content = items;
    public int size;

    private void grow() {
        if (size == items.length) content = items = Arrays.copyOf(items, size * 2);
    }

    public void add(Object item) {
        grow();
        items[size++] = item;
    }

    public void add(int index, Object node) {
        grow();
        System.arraycopy(items, index, items, index + 1, size - index);
        items[index] = node;
        size++;
    }

    public Object removeAt(int index) {
        Object removed = items[index];
        System.arraycopy(items, index + 1, items, index, size - index - 1);
        items[--size] = null;
        return removed;
    }

    public void clear() {
        Arrays.fill(items, 0, size, null);
        size = 0;
    }
}
