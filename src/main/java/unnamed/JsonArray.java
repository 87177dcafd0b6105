/*
 * A JSON array node over its own copy of the given items; equality and hash follow that list, so
 * item order matters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class JsonArray extends JsonElement {
    public final ArrayList items;

    public JsonArray(Collection items) {
        this.items = new ArrayList(items);
    }

    public ArrayList getItems() {
        return items;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof JsonArray && items.equals(((JsonArray) other).items);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }
}
