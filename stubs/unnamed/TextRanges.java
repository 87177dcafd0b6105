// Stand-in: equality of packed text ranges (start << 32 | end).
package unnamed;

public final class TextRanges {
    public static boolean equal(long a, long b) {
        return a == b;
    }
}
