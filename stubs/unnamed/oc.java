// Stand-in: an iterator over a renamed ArraySet (tc).
package unnamed;

import java.util.Iterator;

public final class oc implements Iterator {
    private final Iterator items;

    public oc(tc set) {
        items = set.items.iterator();
    }

    @Override
    public boolean hasNext() {
        return items.hasNext();
    }

    @Override
    public Object next() {
        return items.next();
    }
}
