// Stand-in for the renamed Compose UI node: a modifier, a measure policy, composition locals, a key hash, and children.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class UiNode {
    public static final NodeSetters COMPANION = new NodeSetters();
    public Object modifier;
    public Object measurePolicy;
    public Object locals;
    public int keyHash;
    public UiNode parent;
    public final ArrayList children = new ArrayList();

    public void setChildren(List nodes) {
        if (nodes.equals(children)) return;
        children.clear();
        children.addAll(nodes);
        for (Object child : nodes) ((UiNode) child).parent = this;
    }
}
