// Stand-in: a renamed Compose ancestor node that takes bring-into-view requests from its descendants.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AncestorNode extends ScopedNode {
    public final List<NodeCallback> requests = new ArrayList<>();

    public void bringIntoView(NodeCallback request) {
        requests.add(request);
    }
}
