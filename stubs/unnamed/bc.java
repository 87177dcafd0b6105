// Stand-in for Compose's semantics modifier element: whether it merges its descendants and the block that sets its properties.
package unnamed;

public final class bc implements ShadowStyle {
    public final r70 properties;
    public final boolean mergeDescendants;

    public bc(r70 properties, boolean mergeDescendants) {
        this.properties = properties;
        this.mergeDescendants = mergeDescendants;
    }

    @Override
    public boolean mergeDescendants() {
        return mergeDescendants;
    }
}
