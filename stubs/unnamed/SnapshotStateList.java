// Stand-in: Compose's SnapshotStateList: a list whose removals are state writes.
package unnamed;

import java.util.ArrayList;

public final class SnapshotStateList extends ArrayList<Object> {
    @Override
    public boolean remove(Object element) {
        boolean removed = super.remove(element);
        if (removed) SnapshotRegistry.written(this);
        return removed;
    }
}
