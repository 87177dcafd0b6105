// Stand-in for the renamed slot of a session's pool: the connection it holds, if any.
package unnamed;

public class PoolSlot {
    public Connection connection;
}
