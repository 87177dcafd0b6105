// Stand-in: the renamed Compose Modifier.Node behaviour marker a node class implements.
package unnamed;

public interface NodeBehavior {
}
