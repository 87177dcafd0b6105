// Stand-in for the renamed Compose NodeChain: the modifier nodes of a layout node, head to tail, and which kinds they hold.
package unnamed;

public class NodeChain {
    public ModifierNode head;
    public ModifierNode tail;
    public int aggregateKinds;

    /** Recomputes the kinds the chain holds. */
    public void refresh() {
        aggregateKinds = 0;
        for (ModifierNode node = head; node != null; node = node.child) aggregateKinds |= node.kindSet;
    }

    public boolean has(int kind) {
        return (aggregateKinds & kind) != 0;
    }
}
