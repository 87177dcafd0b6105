// Stand-in for the renamed Compose DelegatableNode a modifier node hands work to.
package unnamed;

public interface NodeDelegate {
}
