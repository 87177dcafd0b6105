// Stand-in: the annotations of a text inside start..end (AnnotatedStringFilter.filterRanges under another name).
package unnamed;

import java.util.List;

public final class AnnotatedStringUtils {
    public static List filterAnnotations(TextAnnotation text, int start, int end, ItemPredicate predicate) {
        return AnnotatedStringFilter.filterRanges(text, start, end, predicate);
    }
}
