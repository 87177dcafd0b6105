// Stand-in: Compose AnnotatedString under its own name (TextAnnotation), as clipboard and text-editing code build it.
package unnamed;

import java.util.List;

public final class AnnotatedString extends TextAnnotation {
    public AnnotatedString(String text) {
        super(text, null);
    }

    public AnnotatedString(List annotations, String text) {
        super(text, annotations);
    }
}
