// Stand-in for the renamed Compose DepthSortedSet: nodes waiting for layout.
package unnamed;

import java.util.LinkedHashSet;

public final class NodeTreeSet extends LinkedHashSet<Object> {
}
