package unnamed;

/** A parsed or built JSON value; JsonElement is the one implementation. */
public interface JsonValue {
}
