/*
 * Describes a node that sizes to its maximum intrinsic size and enforces constraints: getRequest
 * creates such a node, and setRequest resets an existing node to the same two settings.
 */
package unnamed;

/**
 * An element that creates an {@link IntrinsicSizeNode} using the max
 * intrinsic size and enforcing constraints.
 */
final class MaxSizeElement extends CommandHandler {

  @Override
  public Node getRequest() {
    IntrinsicSizeNode node = new IntrinsicSizeNode();
    node.sizeMode = IntrinsicSizeMode.Max;
    node.enforceConstraints = true;
    return node;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Every instance carries the same fixed settings, so any two are equal, and hashCode is a
    // constant derived from those settings.
    MaxSizeElement that = other instanceof MaxSizeElement ? (MaxSizeElement) other : null;
    return that != null;
  }

  @Override
  public void setRequest(Node node) {
    IntrinsicSizeNode n = (IntrinsicSizeNode) node;
    n.sizeMode = IntrinsicSizeMode.Max;
    n.enforceConstraints = true;
  }

  @Override
  public int hashCode() {
    int result = IntrinsicSizeMode.Max.hashCode();
    result = 31 * result + Boolean.hashCode(true);
    return result;
  }

  public MaxSizeElement() {
  }
}
