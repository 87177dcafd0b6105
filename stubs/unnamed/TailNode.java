// Stand-in for the renamed Compose TailModifierNode: the sentinel at the end of a node chain.
package unnamed;

public class TailNode extends ModifierNode {
}
