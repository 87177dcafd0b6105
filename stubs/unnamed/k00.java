// Stand-in for Kotlin's EmptyList (renamed): the shared empty list.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class k00 {
    public static final List e = Collections.emptyList();
}
