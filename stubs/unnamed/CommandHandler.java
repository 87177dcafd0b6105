// Stand-in for Compose's ModifierNodeElement: a modifier element that creates its node (getRequest) and updates it (setRequest).
package unnamed;

public abstract class CommandHandler implements ShadowStyle {
    public Node getRequest() {
        return getAlignmentData();
    }

    public void setRequest(Node node) {
        setAlignmentData(node);
    }

    /** create / update under the names some elements override. */
    public Node getAlignmentData() {
        throw new UnsupportedOperationException("This element creates no node");
    }

    public void setAlignmentData(Node node) {
    }
}
