/*
 * A sequence that builds a fresh PagedIterator from source, count and cursor on each call to
 * iterator.
 */
package unnamed;

import kotlin.sequences.Sequence;
import java.util.Iterator;

public final class PagedIterable implements Sequence, Iterable, ElementCollection{
  public final PageSource source;
  public final int count;
  public final PageCursor cursor;

  @Override
  public boolean equals(Object other) {
    if (other instanceof PagedIterable) {
      PagedIterable that = (PagedIterable) other;
      // Compares source by identity and cursor with equals; hashCode combines the same three
      // fields.
      return that.count == this.count
          && that.source == this.source
          && that.cursor.equals(this.cursor);
    }
    return false;
  }
  @Override
  public int hashCode() {
    int result = count;
    result = 31 * result + source.hashCode();
    result = 31 * result + cursor.hashCode();
    return result;
  }

  public PagedIterable(PageSource source, int count, PageListener listener, PageCursor cursor) {
    this.source = source;
    this.count = count;
    this.cursor = cursor;
  }

  @Override
  public Iterator<?> iterator() {
    return new PagedIterator(source, count, null, cursor);
  }
}
