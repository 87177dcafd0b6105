// Stand-in: the layout-node id counter.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class NodeIds {
    public static final AtomicInteger counter = new AtomicInteger();
}
