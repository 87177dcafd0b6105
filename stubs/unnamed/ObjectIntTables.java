// Stand-in: holder of the shared empty object-to-int map.
package unnamed;

public final class ObjectIntTables {
    public static final ObjectIntTable EMPTY = new ObjectIntTable(1);
}
