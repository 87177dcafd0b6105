// Stand-in: a renamed Compose Modifier.Node base.
package unnamed;

public abstract class ViewNode extends Node {
}
