// Stand-in for the renamed Compose growable object array.
package unnamed;

import java.util.Arrays;

public final class ObjectVector {
    public Object[] content = new Object[16];
    public int size;

    public void add(Object element) {
        if (size == content.length) content = Arrays.copyOf(content, size * 2);
        content[size++] = element;
    }
}
