// Stand-in: Compose's EnterExitState under a renamed name.
package unnamed;

public enum VisibilityPhase {
    PreEnter,
    Visible,
    PostExit
}
