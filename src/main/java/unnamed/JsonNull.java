/*
 * The single JSON null node, reachable as INSTANCE or instance.
 */
package unnamed;

public final class JsonNull extends JsonElement {
    public static final JsonNull INSTANCE = new JsonNull();
    public static final JsonNull instance = INSTANCE;

    private JsonNull() {
    }
}
