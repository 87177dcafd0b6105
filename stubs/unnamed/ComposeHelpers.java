// Stand-in: renamed Kotlin/Compose helpers, one member per method (compareNullable = compareValues).
package unnamed;

public final class ComposeHelpers {
    public static int compareNullable(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
