// Stand-in for the renamed Compose UI node: a modifier, a measure policy, composition locals, a key hash, and children.
package unnamed;

import java.util.ArrayList;

public class UiNode {
    public static final NodeSetters COMPANION = new NodeSetters();
    public Object modifier;
    public Object measurePolicy;
    public Object locals;
    public int keyHash;
    public UiNode parent;
    public final ArrayList children = new ArrayList();
}
