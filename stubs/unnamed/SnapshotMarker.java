// Stand-in for a renamed Compose snapshot marker object.
package unnamed;

public final class SnapshotMarker {
}
