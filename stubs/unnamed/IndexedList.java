// Stand-in for a renamed Kotlin abstract read-only list base.
package unnamed;

import java.util.AbstractList;

public abstract class IndexedList extends AbstractList {
    public IndexedList(int kind) {
    }
}
