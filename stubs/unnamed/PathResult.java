// Stand-in for a renamed Compose pair: the group keys leading to a value in the composition, and whether tracing was on.
package unnamed;

import java.util.List;

public final class PathResult {
    public final List path;
    public final boolean tracing;

    public PathResult(List path, boolean tracing) {
        this.path = path;
        this.tracing = tracing;
    }
}
