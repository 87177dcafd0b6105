// Stand-in for the renamed Compose AnnotatedString as a label carries it: the plain text.
package unnamed;

public final class RichText {
    public final String content;

    public RichText(String content) {
        this.content = content;
    }
}
