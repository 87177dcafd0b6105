// Stand-in for the renamed Compose snapshot id counter: the id of the global snapshot.
package unnamed;

public final class SnapshotIds {
    public static int current = 1;
}
