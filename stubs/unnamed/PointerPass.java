// Stand-in for the renamed Compose PointerEventPass.
package unnamed;

public enum PointerPass {
    Initial,
    Main,
    Final
}
