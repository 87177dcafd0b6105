package unnamed;

/** A JSON number kept as its text; text is the same string. */
public final class JsonNumber extends JsonElement {
    public final String value;
    public final String text;

    public JsonNumber(String value) {
        this.value = value;
        this.text = value;
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof JsonNumber && value.equals(((JsonNumber) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
