package unnamed;

/** A JSON tree node: object, array, string, number, boolean or null. */
public abstract class JsonElement implements JsonValue {
}
