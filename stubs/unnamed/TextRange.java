// Stand-in for the renamed Compose TextRange: start and end packed in a long (PackedTextRange layout).
package unnamed;

public final class TextRange {
    public static final long ZERO = 0L;
    public final long packed;
    public final long packedValue;

    public TextRange(long packed) {
        this.packed = packed;
        this.packedValue = packed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextRange && ((TextRange) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }

    public static boolean isCollapsed(long range) {
        return PackedTextRange.startOf(range) == PackedTextRange.endOf(range);
    }

    public static int min(long range) {
        return PackedTextRange.originOf(range);
    }

    public static boolean rangesEqual(long a, long b) {
        return a == b;
    }
}
