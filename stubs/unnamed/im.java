// Stand-in: Kotlin stdlib's renamed Iterable.joinToString with its default mask.
package unnamed;

public final class im {
    public static String l0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int mask) {
        return CollectionUtils.joinToString(items, separator, prefix, postfix, transform, mask);
    }

    /** Maps an index of a reversed view onto its underlying list (Kotlin's reverseElementIndex). */
    public static int q0(int index, java.util.List list) {
        int last = list.size() - 1;
        if (index < 0 || index > last) {
            throw new IndexOutOfBoundsException("Element index " + index + " must be in range [0, " + last + "].");
        }
        return last - index;
    }
}
