// Stand-in for the renamed Compose ModifierNodeElement: creates its node and updates it on recomposition.
package unnamed;

public abstract class CommandHandler implements ShadowStyle {
    public abstract Node getRequest();

    public abstract void setRequest(Node node);
}
