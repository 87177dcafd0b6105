// Stand-in: a mutable scatter set's java.util.Set view (androidx.collection) under a renamed name; its iterator removes through the set.
package unnamed;

import java.util.Iterator;

public final class vp0 implements Iterable {
    public final tp0 f;

    public vp0(tp0 set) {
        this.f = set;
    }

    @Override
    public Iterator iterator() {
        return new PersistentIterator(this);
    }
}
