// Stand-in for the renamed connection a pool slot holds.
package unnamed;

public interface Connection {
    void closeConnection();
}
