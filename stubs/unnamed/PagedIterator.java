// Stand-in: a renamed iterator over a paged source: loads a page of count items when the last one is used up.
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class PagedIterator implements Iterator {
    public final PageSource source;
    public final int count;
    public final PageListener listener;
    public PageCursor cursor;
    public Iterator<?> page = Collections.emptyIterator();

    public PagedIterator(PageSource source, int count, PageListener listener, PageCursor cursor) {
        this.source = source;
        this.count = count;
        this.listener = listener;
        this.cursor = cursor;
    }

    @Override
    public boolean hasNext() {
        while (!page.hasNext() && cursor != null) {
            List<?> items = source.load(cursor, count);
            if (listener != null) listener.onPage(items);
            cursor = items.size() < count ? null : cursor.after(items);
            page = items.iterator();
        }
        return page.hasNext();
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        return page.next();
    }
}
