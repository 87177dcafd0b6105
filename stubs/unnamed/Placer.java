// Stand-in for the coordinator placing a node's children, as alignment queries flag it.
package unnamed;

public final class Placer {
    public boolean querying;
}
