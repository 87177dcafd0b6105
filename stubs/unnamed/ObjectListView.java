// Stand-in for the renamed Compose ObjectList.asList view.
package unnamed;

import java.util.AbstractList;

public final class ObjectListView extends AbstractList {
    public final int kind;
    public final ObjectListBuffer list;

    public ObjectListView(int kind, ObjectListBuffer list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= list.size) throw new IndexOutOfBoundsException("Index " + index);
        return list.content[index];
    }

    @Override
    public int size() {
        return list.size;
    }
}
