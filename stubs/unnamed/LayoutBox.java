// Stand-in for the renamed Compose Box with no content: one leaf node carrying the modifier.
package unnamed;

public final class LayoutBox {
    public static void place(ShadowStyle modifier, UiComposer composer, int changed) {
        composer.startReplaceableGroup(-211209833);
        composer.startNode();
        if (composer.inserting) composer.createNode(NodeSetters.CONSTRUCTOR);
        else composer.useNode();
        Updaters.set(NodeSetters.SET_MODIFIER, composer, modifier);
        composer.endNode();
        composer.endReplaceableGroup(false);
    }
}
