// Stand-in for a Compose modifier node that carries a gesture handler (found by a node traversal, ValueCallback kind 1).
package unnamed;

public class GestureNode extends ModifierNode {
    public Object handler;
}
