/*
 * Element that wraps a KeyHandler and creates a KeyHandlerNode for it. Equality is by identity,
 * while hashCode delegates to the handler.
 */
package unnamed;

public final class NodeElement extends NodeElementBase {
    public final KeyHandler state;

    public NodeElement(KeyHandler keyHandler) {
        this.state = keyHandler;
    }

    @Override
    public final Node getRequest() {
        return new KeyHandlerNode(this.state);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final void setRequest(Node el) {
        // The cast throws ClassCastException if the node is not a KeyHandlerNode.
        KeyHandlerNode state = (KeyHandlerNode) el;
    }
}
