// Stand-in for the renamed saved-state store: values by key.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ValueStore {
    public final Map values;

    public ValueStore(Map values) {
        this.values = new LinkedHashMap(values);
    }
}
