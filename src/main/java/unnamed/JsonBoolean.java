/*
 * A JSON boolean node; two nodes are equal when their values match, and the hash follows
 * Boolean.hashCode.
 */
package unnamed;

public final class JsonBoolean extends JsonElement {
    public final boolean value;

    public JsonBoolean(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof JsonBoolean && value == ((JsonBoolean) other).value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(value);
    }
}
