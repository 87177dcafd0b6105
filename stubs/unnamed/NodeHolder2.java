// Stand-in for the renamed Compose child transition state that a deferred spec maps a target to; prepared once before use.
package unnamed;

public class NodeHolder2 {
    public boolean prepared;

    public void prepare() {
        prepared = true;
    }
}
