// Stand-in for Compose's LayoutNode.LayoutState.
package unnamed;

public enum Phase {
    Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut, Idle
}
