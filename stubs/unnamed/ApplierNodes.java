// Stand-in: Compose animation's VectorizedFloatAnimationSpec (runs one float spec per vector component); also a session's node holder.
package unnamed;

public class ApplierNodes {
    public final FloatAnimSpec spec;

    /** In the session role: a monitor, an item list, two sets and the callback attached last. */
    public SessionMonitor behaviour;
    public NodeList items;
    public java.util.Set delta;
    public java.util.Set registry;
    public SessionCallback callback;

    public ApplierNodes() {
        this.spec = null;
    }

    public void attach(SessionCallback callback) {
        this.callback = callback;
    }

    public ApplierNodes(FloatAnimSpec spec) {
        this.spec = spec;
    }

    public Node2 nodeAt(long time, Node2 initial, Node2 target, Node2 initialVelocity) {
        Node2 out = new Node2(initial.getSize());
        for (int i = 0; i < out.getSize(); i++) {
            out.set(i, spec.valueAtNanos(time, initial.get(i), target.get(i), initialVelocity.get(i)));
        }
        return out;
    }

    public Node2 nodeDeltaAt(long time, Node2 initial, Node2 target, Node2 initialVelocity) {
        Node2 out = new Node2(initial.getSize());
        for (int i = 0; i < out.getSize(); i++) {
            out.set(i, spec.velocityAtNanos(time, initial.get(i), target.get(i), initialVelocity.get(i)));
        }
        return out;
    }

    /** In the emoji role: the root of the code-point trie. */
    public Object root;
}
