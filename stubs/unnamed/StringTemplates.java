// Stand-in: a Kotlin string template (prefix + value + suffix) under a renamed name.
package unnamed;

public final class StringTemplates {
    public static String around(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
