// Stand-in: a renamed alias of the layout measure-policy token (see LayoutPolicy).
package unnamed;

public final class ColumnPolicy extends LayoutPolicy {
    public ColumnPolicy(int axis, Object arrangement, Object alignment) {
        super(axis, arrangement, alignment);
    }
}
