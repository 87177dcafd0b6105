// Stand-in: the Compose UI node companion object under its several names (the screens only null-check it).
package unnamed;

public final class UiNodeType {
    public static final NodeSetters DEFAULT = UiNode.COMPANION;
}
