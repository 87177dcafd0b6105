// Stand-in: a renamed Compose drag-and-drop node interface: a handler node that records when its drag began.
package unnamed;

public interface LayoutAwareNode extends HandlerNode {
    void setTimestamp(long time);
}
