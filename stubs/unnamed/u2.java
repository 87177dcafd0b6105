// Stand-in: Kotlin's renamed string-concatenation helper.
package unnamed;

public final class u2 {
    public static String k(String a, String b, String c) {
        return a + b + c;
    }
}
