// Stand-in for the renamed Compose clip/shape modifier node: clips what follows to its shape's outline.
package unnamed;

public final class ShapeNode extends Node {
    public ShapeSpec shape;
    public float alpha;

    public void clip(DrawingScope scope) {
        ComposePath path = new ComposePath();
        path.path.set(shape.outline(Float.intBitsToFloat((int) (scope.size >> 32)), Float.intBitsToFloat((int) scope.size), scope.density));
        scope.canvas.clipPath(path);
    }
}
