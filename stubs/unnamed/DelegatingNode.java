// Stand-in for Compose's DelegatingNode: a modifier node that hands parts of its work to delegate nodes.
package unnamed;

import java.util.ArrayList;

public abstract class DelegatingNode extends Node {
    public final ArrayList delegates = new ArrayList();

    public Node addDelegate(Node delegate) {
        delegates.add(delegate);
        return delegate;
    }
}
