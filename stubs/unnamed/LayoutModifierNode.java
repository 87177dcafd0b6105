// Stand-in for the inner coordinator's lookahead delegate: answers alignment lines from its own measure result.
package unnamed;

public final class LayoutModifierNode extends LookaheadHandle {
    public final LayoutNode coordinator;

    public LayoutModifierNode(LayoutNode coordinator) {
        this.coordinator = coordinator;
    }

    public int calculateAlignmentLine(AlignmentLine line) {
        return result == null ? Integer.MIN_VALUE : alignmentLinePosition(line);
    }
}
