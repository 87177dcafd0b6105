// Stand-in: androidx.collection's MutableIntObjectMap under a renamed name.
package unnamed;

import java.util.HashMap;

public final class IntObjectTable extends HashMap<Integer, Object> {
    public IntObjectTable(int capacity) {
        super(capacity);
    }
}
