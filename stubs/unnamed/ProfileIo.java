// Stand-in for a merged helper class of the build; here Compose's requireOwner.
package unnamed;

public final class ProfileIo {
    public static Layout2Info requireOwner(Layout2 node) {
        if (node.owner == null) throw new IllegalStateException("LayoutNode should be attached to an owner");
        return node.owner;
    }
}
