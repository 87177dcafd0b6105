// Stand-in: the renamed holder of the list an IndexedValueSupplier reads by index.
package unnamed;

import java.util.List;

public final class ListHolder {
    public final List items;

    public ListHolder(List items) {
        this.items = items;
    }
}
