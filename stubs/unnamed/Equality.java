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

    // kotlinx's recoverResult: a completed-exceptionally state becomes a failed Result, any other state stays the value.
    public static Object F(Object state) {
        if (state instanceof kotlinx.coroutines.CompletedExceptionally) {
            return kotlin.ResultKt.createFailure(((kotlinx.coroutines.CompletedExceptionally) state).cause);
        }
        return state;
    }
}
