// Stand-in for a renamed kotlin.jvm.internal.Intrinsics (null-safe equality).
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Equality {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean k(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
