// Stand-in: the empty annotated text.
package unnamed;

public final class AnnotatedTexts {
    public static final AnnotatedText EMPTY = new AnnotatedString("");
}
