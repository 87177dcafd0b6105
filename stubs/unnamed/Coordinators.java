// Stand-in for Compose's NodeChain as its node reads it: the innermost coordinator.
package unnamed;

public final class Coordinators {
    public LayoutNode innerCoordinator;
}
