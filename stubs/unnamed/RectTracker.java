// Stand-in for the renamed Compose RectManager: the layout nodes whose bounds are tracked.
package unnamed;

import java.util.LinkedHashSet;

public final class RectTracker {
    public final LinkedHashSet<Object> nodes = new LinkedHashSet<>();

    public void add(Object node) {
        nodes.add(node);
    }

    public void remove(Object node) {
        nodes.remove(node);
    }
}
