// Stand-in: a renamed alias of the layout measure-policy token (see LayoutPolicy).
package unnamed;

public final class RowMeasurer extends LayoutPolicy {
    public RowMeasurer(int axis, Object arrangement, Object alignment) {
        super(axis, arrangement, alignment);
    }
}
