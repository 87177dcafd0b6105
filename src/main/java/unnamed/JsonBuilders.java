/*
 * Builds JsonString values and object nodes; objectOf copies each JsonField's name and value into
 * an insertion-ordered map.
 */
package unnamed;

import java.util.LinkedHashMap;

/** Builds JSON objects from (name, value) pairs in order. */
public final class JsonBuilders {
    public static final DefaultInstance DEFAULT = DefaultInstance.INSTANCE;

    public static JsonString stringOrNull(String value) {
        return value == null ? null : new JsonString(value);
    }

    public static ObjectValueNode objectOf(JsonField[] fields) {
        LinkedHashMap members = new LinkedHashMap();
        for (JsonField field : fields) {
            // A null value becomes JsonNull; a repeated name keeps its first position but takes
            // the last value.
            members.put(field.first, field.second == null ? JsonNull.INSTANCE : field.second);
        }
        return new ObjectValueNode(members);
    }
}
