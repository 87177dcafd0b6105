// Stand-in for a Compose modifier node that carries a gesture handler (found by a node traversal, ValueCallback kind 1).
// Stand-in: a Compose pointer-input modifier node under a renamed name; it carries its handler.
package unnamed;

public class GestureNode extends ModifierNode {
    public Object handler;
}
