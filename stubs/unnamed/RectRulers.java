// Stand-in: Compose's RectRulers under a renamed name: the four edge rulers of a rectangle.
package unnamed;

public final class RectRulers {
    public final Ruler left;
    public final Ruler top;
    public final Ruler right;
    public final Ruler bottom;

    public RectRulers(String name) {
        left = new Ruler(name + ".left");
        top = new Ruler(name + ".top");
        right = new Ruler(name + ".right");
        bottom = new Ruler(name + ".bottom");
    }
}
