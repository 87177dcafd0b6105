// Stand-in for the renamed Compose ModifierNodeElement: makes its node (getRequest) and updates an existing one (setRequest).
package unnamed;

public abstract class CommandHandler {
    public abstract Node getRequest();

    public abstract void setRequest(Node node);
}
