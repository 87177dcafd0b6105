// Stand-in for a renamed androidx.collection ArraySet: the drop targets interested in the running drag.
package unnamed;

import java.util.ArrayList;

public final class tc {
    public final ArrayList items = new ArrayList();

    public void clear() {
        items.clear();
    }
}
