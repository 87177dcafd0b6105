// Stand-in for a renamed kotlin.collections.SetsKt (setOf).
package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class SetUtils {
    public static Set setOf(Object[] elements) {
        return SetsKt.setOf(elements);
    }
}
