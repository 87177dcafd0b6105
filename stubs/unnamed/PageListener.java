// Stand-in: a renamed listener told of each page loaded.
package unnamed;

import java.util.List;

public interface PageListener {
    void onPage(List<?> page);
}
