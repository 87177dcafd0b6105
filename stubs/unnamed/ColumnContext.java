// Stand-in for Compose's ColumnScopeInstance, handed to a column's content.
package unnamed;

public final class ColumnContext implements ColumnContentScope {
    public static final ColumnContext INSTANCE = new ColumnContext();
}
