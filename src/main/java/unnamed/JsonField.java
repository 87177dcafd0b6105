/*
 * A generic pair used for JSON members; equality compares both parts through ComparisonUtils, and
 * the hash is first * 31 + second, where null counts as 0.
 */
package unnamed;

/** A pair: a JSON member (name, value) or any two values; sortKey is the second. */
public class JsonField {
    public final Object first;
    public final Object second;
    public final Object sortKey;

    public JsonField(Object first, Object second) {
        this.first = first;
        this.second = second;
        // sortKey is the same object as second, so ordering by sortKey orders by value.
        this.sortKey = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof JsonField && ComparisonUtils.areEqual(first, ((JsonField) other).first)
                && ComparisonUtils.areEqual(second, ((JsonField) other).second);
    }

    @Override
    public int hashCode() {
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
