// Stand-in: Kotlin stdlib's setOf under a renamed name.
package unnamed;

import java.util.Set;

public final class SetFactory {
    public static Set of(Object[] items) {
        return kotlin.collections.SetsKt.setOf(items);
    }
}
