// Stand-in for the modifier node a NodeElement creates: it holds the host view (KeyHandler) the element was made for.
package unnamed;

public final class KeyHandlerNode extends Node {
    public final KeyHandler handler;

    public KeyHandlerNode(KeyHandler handler) {
        this.handler = handler;
    }
}
