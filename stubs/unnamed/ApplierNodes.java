// Stand-in: Compose animation's VectorizedFloatAnimationSpec: runs one float spec per vector component.
package unnamed;

public class ApplierNodes {
    public final FloatAnimSpec spec;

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
