// Stand-in: Compose's Text composable under one of its names (see UiLeaf.text).
package unnamed;

public final class TextBlock {
    public static void render(String text, Object modifier, long color, long fontSize, Object weight, Object family, long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style, Composer composer, int changed, int changed1, int mask) {
        UiLeaf.text(text, modifier, color, fontSize, weight, family, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, mask);
    }
}
