// Stand-in for Compose's LookaheadDelegate: the lookahead pass's measure result and position.
package unnamed;

public class LookaheadNode extends MeasuredNode {
}
