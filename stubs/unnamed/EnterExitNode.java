// Stand-in: Compose's enter/exit transition modifier node under a renamed name: the enter and exit transitions it runs.
package unnamed;

public class EnterExitNode {
    public VisibilityTransition enter;
    public VisibilityTransition exit;

    public EnterExitNode(VisibilityTransition enter, VisibilityTransition exit) {
        this.enter = enter;
        this.exit = exit;
    }
}
