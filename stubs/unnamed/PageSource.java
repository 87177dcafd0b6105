// Stand-in: a renamed source of pages: up to count items from a cursor.
package unnamed;

import java.util.List;

public interface PageSource {
    List<?> load(PageCursor cursor, int count);
}
