/*
 * A JSON string node that is equal to another when the text matches and hashes as its text; equals
 * and hashCode need a non-null value.
 */
package unnamed;

public final class JsonString extends JsonElement {
    public final String value;

    public JsonString(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof JsonString && value.equals(((JsonString) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
