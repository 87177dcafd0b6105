// Stand-in for the renamed Compose UI node constructor handed to the composer's createNode.
package unnamed;

public final class NodeConstructor implements Supplier, NodeFactory, ComposeEvent {
    @Override
    public Object get() {
        return new UiNode();
    }
}
