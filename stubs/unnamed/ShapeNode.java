// Stand-in for the renamed Compose clip/shape modifier node: the shape (and alpha) a ShapeNodeFactory element gives it.
package unnamed;

public final class ShapeNode extends Node {
    public ShapeSpec shape;
    public float alpha;
}
