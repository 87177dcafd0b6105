// Stand-in: Compose UI's LayoutNode, only the tree position that node comparators read.
package unnamed;

import java.util.Comparator;

public class Layout2 {
    /** Shallower nodes first (NodeComparator kind 9). */
    public static final Comparator ORDER = new NodeComparator(9);
    public Layout2 parent;
    public int depth;
    public int siblingIndex;

    public Layout2 getParent() {
        return parent;
    }

    public int getSiblingIndex() {
        return siblingIndex;
    }

    /** Asks for the node to be drawn again; ComposeHost reads and clears the flag. */
    public boolean drawInvalid;

    public void invalidate() {
        drawInvalid = true;
    }
}
