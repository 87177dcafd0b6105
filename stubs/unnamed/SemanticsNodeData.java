// Stand-in for the renamed Compose SemanticsNode: its id and configuration.
package unnamed;

public final class SemanticsNodeData {
    public final int id;
    public final SemanticsConfig config;

    public SemanticsNodeData(int id, SemanticsConfig config) {
        this.id = id;
        this.config = config;
    }
}
