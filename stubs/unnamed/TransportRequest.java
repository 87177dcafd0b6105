// Stand-in for the renamed Compose semantics modifier node: whether it merges descendants and the block that sets its properties.
package unnamed;

public final class TransportRequest extends Node {
    public boolean secure;
    public Callback3 settings;

    /** The node's semantics: the settings block run on a fresh configuration. */
    public SemanticsConfig configuration() {
        SemanticsConfig config = new SemanticsConfig();
        config.isMergingSemanticsOfDescendants = secure;
        settings.invoke(config);
        return config;
    }
}
