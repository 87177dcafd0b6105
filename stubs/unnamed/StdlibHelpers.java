// Stand-in: Kotlin's listOf(vararg) under a renamed holder.
package unnamed;

public final class StdlibHelpers {
    public static java.util.List listOfArray(Object[] items) {
        return java.util.Arrays.asList(items);
    }
}
