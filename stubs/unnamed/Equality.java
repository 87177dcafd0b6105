// Stand-in: Kotlin's Intrinsics.areEqual under a renamed name.
package unnamed;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class Equality {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }


    public static boolean k(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
