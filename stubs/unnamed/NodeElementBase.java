// Stand-in: a renamed alias of Compose's ModifierNodeElement (see CommandHandler).
package unnamed;

public abstract class NodeElementBase extends CommandHandler {
}
