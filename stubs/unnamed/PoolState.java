// Stand-in for the renamed state a pooled session shares with its listener: the holder reset when the session closes.
package unnamed;

public class PoolState {
    public final HolderRef holder = new HolderRef();
}
