// Stand-in: the renamed Compose PointerEventPass: the pass an event is dispatched in.
package unnamed;

public enum LaunchPhase {
    Initial,
    Main,
    Final
}
