// Stand-in: a message of a prefix, a number and a suffix (a Kotlin string template).
package unnamed;

public final class MessageBuilder {
    public static String withNumber(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }
}
