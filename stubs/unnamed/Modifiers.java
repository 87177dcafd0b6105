// Stand-in: Compose UI's semantics node as node comparators see it (bounds, layout node, rank).
package unnamed;

public class Modifiers {
    /** The empty modifier under this name (ConfirmContent). */
    public static final ShadowStyle EMPTY = EmptyModifier.INSTANCE;

    public Result bounds;
    public Layout2 layout;
    public int rank;

    public Result getBounds() {
        return bounds;
    }
}
