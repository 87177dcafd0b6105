// Stand-in for Compose's MutableVector as the layout code reads it: an item array and a size.
package unnamed;

import java.util.Arrays;

public final class NodeList {
    public Object[] items = new Object[16];
    public int size;

    public void add(Object item) {
        if (size == items.length) items = Arrays.copyOf(items, size * 2);
        items[size++] = item;
    }
}
