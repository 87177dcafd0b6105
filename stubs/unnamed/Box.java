// Stand-in for a merged helper class of the build; here Kotlin's Char.isWhitespace and the modifier-node draw invalidation.
package unnamed;

public final class Box {
    public static boolean isLeadingSpace(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }

    public static void invalidateDraw(Node node) {
        node.invalidateDraw();
    }
}
