// Stand-in for Compose's ModifierNodeElement: a modifier element that creates its node (getRequest) and updates it (setRequest).
// Stand-in for the renamed Compose ModifierNodeElement: creates its node and updates it on recomposition.
package unnamed;

public abstract class CommandHandler implements ShadowStyle {
    public abstract Node getRequest();

    public abstract void setRequest(Node node);
}
