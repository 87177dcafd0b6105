// Stand-in for the renamed Compose MutableObjectList: an array list with its backing array open, and a cached List view.
package unnamed;

import java.util.Arrays;

public final class ObjectListBuffer {
    public Object[] content = new Object[16];
    public int size;
    public ObjectListView listView;

    public void add(Object element) {
        if (size == content.length) content = Arrays.copyOf(content, size * 2);
        content[size++] = element;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public Object removeAt(int index) {
        Object removed = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return removed;
    }
}
