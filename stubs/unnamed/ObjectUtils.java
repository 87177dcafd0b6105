// Stand-in: Kotlin's Intrinsics.areEqual under a renamed holder.
package unnamed;

public final class ObjectUtils {
    public static boolean areEqual(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    /** Reads a state so that the composition reading it observes it. */
    public static void touch(Object value) {
        if (value instanceof State) ((State) value).getValue();
    }
}
