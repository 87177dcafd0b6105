// Stand-in for Compose's box / row / column measure policies, as tokens the renderer lays out with Android layouts (also seen as an Alignment).
package unnamed;

import java.util.Objects;

public class LayoutPolicy extends Alignment {
    public static final int BOX = 0, COLUMN = 1, ROW = 2;
    public final int axis;
    /** The main-axis arrangement (row, column) or the content alignment (box). */
    public final Object arrangement;
    /** The cross-axis alignment (row, column) or whether min constraints pass to the child (box). */
    public final Object alignment;

    public LayoutPolicy(int axis, Object arrangement, Object alignment) {
        super(-1);
        this.axis = axis;
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LayoutPolicy && axis == ((LayoutPolicy) other).axis && Objects.equals(arrangement, ((LayoutPolicy) other).arrangement) && Objects.equals(alignment, ((LayoutPolicy) other).alignment);
    }

    @Override
    public int hashCode() {
        return Objects.hash(axis, arrangement, alignment);
    }
}
