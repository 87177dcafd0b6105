// Stand-in for the renamed listener (kind chosen at construction) a pooled session tells of its state.
package unnamed;

public final class SessionListener {
    public final int kind;
    public final PoolState state;

    public SessionListener(int kind, PoolState state) {
        this.kind = kind;
        this.state = state;
    }
}
