// Stand-in: a renamed Compose interaction still open on a node (a press), closed when the node is disabled.
package unnamed;

public final class PendingEntry {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
