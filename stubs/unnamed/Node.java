// Stand-in for the renamed Compose Modifier.Node: a modifier node that asks for layout or draw again through its flags.
package unnamed;

public class Node {
    public boolean needsLayout;
    public boolean needsDraw;

    public void invalidateLayout() {
        needsLayout = true;
    }

    public void invalidateDraw() {
        needsDraw = true;
    }
}
