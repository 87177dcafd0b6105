/*
 * Holds a JSON object's members in one insertion-ordered map, which both members and fields point
 * to; equality and hash code come from the members alone.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A JSON object; members keep their insertion order. fields is the same map. */
public final class ObjectValueNode extends JsonElement {
    public final LinkedHashMap members;
    public final Map fields;

    public ObjectValueNode(Map members) {
        // A LinkedHashMap argument is stored as the same object, so later changes to it show here.
        // Any other map is copied in its own iteration order.
        this.members = members instanceof LinkedHashMap ? (LinkedHashMap) members : new LinkedHashMap(members);
        this.fields = this.members;
    }

    public Map getMembers() {
        return members;
    }

    @Override
    public boolean equals(Object other) {
        // Map equality ignores order, so two objects with the same members in a different order
        // are equal.
        return other instanceof ObjectValueNode && members.equals(((ObjectValueNode) other).members);
    }

    @Override
    public int hashCode() {
        return members.hashCode();
    }
}
