// Stand-in for Compose's NodeChain as its node reads it: the innermost coordinator, and the modifier nodes head to tail.
package unnamed;

public final class Coordinators extends NodeChain {
    public LayoutNode innerCoordinator;
}
