// Stand-in: a Compose pointer-input modifier node under a renamed name; it carries its handler.
package unnamed;

public class GestureNode extends ModifierNode {
    public Object handler;
}
