// Stand-in: Compose's Box(modifier) with no content, here an icon-sized node.
package unnamed;

public final class ModifierBox {
    public static void draw(wn0 modifier, Composer composer, int changed) {
        IconSlot.draw(modifier, composer, changed, 0);
    }
}
