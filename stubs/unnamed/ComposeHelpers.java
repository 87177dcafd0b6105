// Stand-in: renamed Kotlin/Compose helpers, one member per method (compareNullable = compareValues).
package unnamed;

public final class ComposeHelpers {
    public static int compareNullable(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    /** Compose's materialize: these modifiers have no composed parts, so the chain is used as it is. */
    public static wn0 materialize(Composer composer, ShadowStyle modifier) {
        return modifier instanceof wn0 ? (wn0) modifier : new CombinedModifier(modifier, EmptyModifier.INSTANCE);
    }

    public static wn0 composeWithCacheGroup(Composer composer, ShadowStyle modifier) {
        return materialize(composer, modifier);
    }

    public static wn0 composeWithCache(Composer composer, ShadowStyle modifier) {
        return materialize(composer, modifier);
    }
}
