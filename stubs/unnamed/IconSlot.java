// Stand-in: Compose's Icon composable as the screens call it: an icon-sized node (24 dp unless the modifier sizes it).
package unnamed;

public final class IconSlot {
    public static void draw(Object modifier, Composer composer, int changed, int mask) {
        UiLeaf.emit(composer, (mask & 1) == 0 ? modifier : null, new UiLeaf(UiLeaf.ICON), null);
    }
}
