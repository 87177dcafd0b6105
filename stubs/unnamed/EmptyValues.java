// Stand-in for Kotlin's EmptyList under a renamed holder.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyValues {
    public static final List LIST = Collections.emptyList();
}
