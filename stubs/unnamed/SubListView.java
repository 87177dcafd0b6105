// Stand-in for a renamed read-only sub-list view over a list.
package unnamed;

import java.util.AbstractList;
import java.util.List;

public final class SubListView extends AbstractList {
    public final List list;
    public final int from;
    public final int to;

    public SubListView(List list, int from, int to) {
        IndexChecks.checkRange(from, to, list.size());
        this.list = list;
        this.from = from;
        this.to = to;
    }

    @Override
    public Object get(int index) {
        IndexChecks.checkElementIndex(index, size());
        return list.get(from + index);
    }

    @Override
    public int size() {
        return to - from;
    }
}
