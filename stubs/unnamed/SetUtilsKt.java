// Stand-in: Kotlin stdlib's renamed set builders, one member per method.
package unnamed;

import java.util.Set;

public final class SetUtilsKt {
    public static Set setOf(Object[] items) {
        return kotlin.collections.SetsKt.setOf(items);
    }

    public static Set plusElement(Set set, Object element) {
        return kotlin.collections.SetsKt.plus(set, element);
    }
}
