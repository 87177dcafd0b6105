// Stand-in: the Compose UI node companion object under its several names (the screens only null-check it).
package unnamed;

public final class NodeFactories {
    public static final NodeSetters COMPANION = UiNode.COMPANION;
    public static final NodeSetters CREATOR = UiNode.COMPANION;
}
