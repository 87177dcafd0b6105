// Stand-in: a renamed Compose modifier-node type that a drag-and-drop element's update checks its node against.
package unnamed;

public interface HandlerNode {
}
