/*
 * Selects the annotation ranges of a TextAnnotation that touch a window from start to end,
 * optionally keeping only ranges whose item passes a predicate, and rebases the kept ranges to
 * offsets relative to start. filterRanges decides which ranges touch the window with overlaps and
 * trims their ends with RangeUtils.clampOffset.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class AnnotatedStringFilter {
    public static final TextAnnotation EMPTY = new TextAnnotation("");

    /**
     * Returns null when start equals end or when the text has no annotations. When the window
     * covers the whole text, ranges come back unclipped: the original list if predicate is null,
     * otherwise a filtered copy.
     */
    public static final List filterRanges(TextAnnotation text, int start, int end, ItemPredicate predicate) {
        if (start != end) {
            List annotations = text.annotations;
            if (annotations != null) {
                int index = 0;
                if (start == 0 && end >= text.text.length()) {
                    if (predicate == null) {
                        return annotations;
                    }

                    ArrayList filtered = new ArrayList<>(annotations.size());
                    int size = annotations.size();

                    for (; index < size; index++) {
                        Object range = annotations.get(index);
                        if ((Boolean) predicate.invoke(((AnnotationRange) range).item)) {
                            filtered.add(range);
                        }
                    }

                    return filtered;
                }

                ArrayList clipped = new ArrayList<>(annotations.size());
                int size = annotations.size();

                for (; index < size; index++) {
                    AnnotationRange range = (AnnotationRange) annotations.get(index);
                    boolean matches = predicate != null ? ((Boolean) predicate.invoke(range.item)).booleanValue() : true;

                    if (matches) {
                        int rangeStart = range.start;
                        int rangeEnd = range.end;
                        if (overlaps(start, end, rangeStart, rangeEnd)) {
                            String tag = range.tag;
                            AnnotationItem item = (AnnotationItem) range.item;
                            // Both ends pass through clampOffset with the window bounds and then
                            // have start subtracted, so the offsets become relative to the window;
                            // for a window 5..10, a clamped end of 8 becomes 3.
                            int clippedStart = RangeUtils.clampOffset(range.start, start, end) - start;
                            int clippedEnd = RangeUtils.clampOffset(rangeEnd, start, end) - start;
                            clipped.add(new AnnotationRange(clippedStart, clippedEnd, item, tag));
                        }
                    }
                }

                return clipped;
            }
        }
        return null;
    }

    // True when the ranges intersect, or when an empty range sits at the start of the other.
    public static final boolean overlaps(int baseStart, int baseEnd, int targetStart, int targetEnd) {
        // With base 2..5, target 4..9 overlaps because 2 < 9 and 4 < 5, and target 5..7 does not.
        // The empty target 2..2 fails the intersection test but passes the second clause, because
        // it starts at baseStart.
        return baseStart < targetEnd & targetStart < baseEnd | (baseStart == baseEnd | targetStart == targetEnd) & baseStart == targetStart;
    }
}
