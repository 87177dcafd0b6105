// Stand-in: Compose's Spacer composable: an empty node sized by its modifier.
package unnamed;

public final class Spacers {
    public static void spacer(Composer composer, Object modifier) {
        UiLeaf.emit(composer, modifier, new UiLeaf(UiLeaf.SPACER), null);
    }
}
