/*
 * Creates or updates a ShapeNode that draws the given shape at full alpha. Equality and hashing
 * depend only on the shape, compared by identity.
 */
package unnamed;

final class ShapeNodeFactory extends CommandHandler {
    public final ShapeSpec source;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Two factories are equal only when they hold the same ShapeSpec instance.
            return other instanceof ShapeNodeFactory && (this.source == ((ShapeNodeFactory) other).source);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int h = Float.hashCode(1f);
        // Example: Float.hashCode(1f) plus 31 times the shape's hash; alpha is fixed at 1, so only
        // the shape varies.
        h = h + this.source.hashCode() * 31;
        return h;
    }

    @Override
    public final Node getRequest() {
        ShapeNode node = new ShapeNode();
        node.shape = this.source;
        node.alpha = 1.0F;
        return node;
    }

    @Override
    public final void setRequest(Node node) {
        ShapeNode request = (ShapeNode) node;
        // Updates an existing node in place with the same values getRequest sets on a new one.
        request.shape = this.source;
        request.alpha = 1.0F;
    }

    public ShapeNodeFactory(ShapeSpec source) {
        this.source = source;
    }
}
