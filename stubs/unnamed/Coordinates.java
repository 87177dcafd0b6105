// Stand-in for the renamed Compose root layout coordinates: bounds of a coordinator relative to the root of its layout tree.
package unnamed;

public final class Coordinates {
    public final Layout2 root;

    public Coordinates(Layout2 root) {
        this.root = root;
    }

    public static Coordinates resolve(LayoutNode coordinator) {
        Layout2 node = coordinator.layoutNode;
        while (node.getParent() != null) node = node.getParent();
        return new Coordinates(node);
    }

    /** The bounds of coordinator in the root: its layout nodes' positions summed up to the root, and its measured size. */
    public Result intrinsicSize(LayoutNode coordinator, boolean clipBounds) {
        float x = 0f, y = 0f;
        for (Layout2 node = coordinator.layoutNode; node != null && node != root; node = node.getParent()) {
            x += (int) (node.position >> 32);
            y += (int) node.position;
        }
        return new Result(x, y, x + (int) (coordinator.measuredSize >> 32), y + (int) coordinator.measuredSize);
    }
}
