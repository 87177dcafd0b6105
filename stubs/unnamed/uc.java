// Stand-in: Kotlin stdlib's renamed CharArray.contains.
package unnamed;

public final class uc {
    public static boolean T(char[] chars, char ch) {
        return kotlin.collections.ArraysKt.contains(chars, ch);
    }
}
