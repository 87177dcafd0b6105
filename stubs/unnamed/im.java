// Stand-in: Kotlin stdlib's renamed Iterable.joinToString with its default mask.
package unnamed;

public final class im {
    public static String l0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int mask) {
        return CollectionUtils.joinToString(items, separator, prefix, postfix, transform, mask);
    }
}
