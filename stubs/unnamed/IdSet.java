// Stand-in for the renamed androidx.collection MutableIntSet.
package unnamed;

import java.util.HashSet;

public final class IdSet {
    public final HashSet<Integer> ids = new HashSet<>();

    public boolean add(int id) {
        return ids.add(id);
    }

    public boolean remove(int id) {
        return ids.remove(id);
    }
}
