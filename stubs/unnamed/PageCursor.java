// Stand-in: a renamed page position: where the page after a loaded one starts.
package unnamed;

import java.util.List;

public interface PageCursor {
    /** The cursor after page, or null when page was the last. */
    PageCursor after(List<?> page);
}
