// Stand-in: a renamed alias of the layout measure-policy token (see LayoutPolicy).
package unnamed;

public final class RowLayoutPolicy extends LayoutPolicy {
    public RowLayoutPolicy(int axis, Object arrangement, Object alignment) {
        super(axis, arrangement, alignment);
    }
}
