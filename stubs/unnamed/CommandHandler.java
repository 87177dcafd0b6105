// Stand-in for Compose's ModifierNodeElement: a modifier element that creates its node (getRequest) and updates it (setRequest).
package unnamed;

public abstract class CommandHandler implements ShadowStyle {
    public abstract Node getRequest();

    public abstract void setRequest(Node node);
}
