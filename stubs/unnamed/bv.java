// Stand-in: the obfuscated iterator over a cv source, moving a cursor from position 0 to its size.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class bv implements Iterator, KMappedMarker {
    public final cv source;
    public int cursor;

    public bv(cv source) {
        this.source = source;
    }

    public boolean hasNext() {
        return cursor < source.size();
    }

    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        return source.get(cursor++);
    }
}
