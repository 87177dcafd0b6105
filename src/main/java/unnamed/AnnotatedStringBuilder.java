/*
 * Collects text together with annotation ranges and keeps each range on the same characters by
 * shifting its offsets by the text length at the moment of appending. A TextAnnotation goes
 * through appendAnnotated or the ranged append, which copy each of its ranges into spans as a
 * MutableRange. Plain CharSequence and char appends only extend the text. toAnnotatedString, which
 * build also calls, turns the collected spans back into AnnotationRange objects and pairs them
 * with the final string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AnnotatedStringBuilder implements Appendable {
    public final StringBuilder text;
    public final ArrayList spans;

    /**
     * The buffer is still empty when the first appendAnnotated runs, so the seed's ranges keep
     * their original offsets.
     */
    public AnnotatedStringBuilder(TextAnnotation asa) {
        this.text = new StringBuilder(16);
        new ArrayList();
        this.spans = new ArrayList();
        new ArrayList();
        this.appendAnnotated(asa);
    }

    public final void appendAnnotated(TextAnnotation asa) {
        // The length is read before appending, so it is the offset of the new text. For example,
        // if 5 characters are already held, a range 0..3 of asa is stored as 5..8.
        int safeLen = this.text.length();
        this.text.append(asa.text);
        List annotations = asa.annotations;
        // A null annotations list appends only the text.
        if (annotations != null) {
            for (int i = 0; i <= annotations.size() - 1; i++) {
                AnnotationRange item = (AnnotationRange) annotations.get(i);
                Object tag = item.item;
                int start = item.start + safeLen;
                int end = item.end + safeLen;
                String label = item.tag;
                MutableRange range = new MutableRange(start, end, tag, label);
                this.spans.add(range);
            }
        }

    }

    @Override
    public Appendable append(CharSequence csq) {
        if (csq instanceof TextAnnotation) {
            this.appendAnnotated((TextAnnotation) csq);
        } else {
            this.text.append(csq);
        }

        return this;
    }

    @Override
    public Appendable append(char c) {
        this.text.append(c);
        return this;
    }

    @Override
    public Appendable append(CharSequence csq, int start, int end) {
        if (csq instanceof TextAnnotation) {
            TextAnnotation asa = (TextAnnotation) csq;
            // Captured before the append so that the filtered ranges can be moved to where the
            // slice lands in this buffer.
            int realStart = this.text.length();
            this.text.append(asa.text, start, end);
            // Each range returned here has realStart added to both ends. A null result means only
            // the sliced text is added.
            List annotationsInRange = AnnotatedStringUtils.filterAnnotations(asa, start, end, null);
            if (annotationsInRange != null) {
                for (int i = 0; i <= annotationsInRange.size() - 1; i++) {
                    AnnotationRange item = (AnnotationRange) annotationsInRange.get(i);
                    Object tag = item.item;
                    int rangeStart = item.start + realStart;
                    int rangeEnd = item.end + realStart;
                    String label = item.tag;
                    MutableRange range = new MutableRange(rangeStart, rangeEnd, tag, label);
                    this.spans.add(range);
                }
            }
        } else {
            this.text.append(csq, start, end);
        }

        return this;
    }

    public final TextAnnotation toAnnotatedString() {
        String content = this.text.toString();
        int size = this.spans.size();
        ArrayList annotations = new ArrayList(size);

        // An end of Integer.MIN_VALUE marks an open span, which is closed at the current text
        // length. For example, an open span in a 12-character text ends at 12.
        for (int i = 0; i <= size - 1; ++i) {
            MutableRange item = (MutableRange) this.spans.get(i);
            int thisEnd = this.text.length();
            int end = item.end;
            if (end != Integer.MIN_VALUE) {
                thisEnd = end;
            }
            if (thisEnd == Integer.MIN_VALUE) {
                BuilderErrors.fail("Item.end should be set first");
            }

            AnnotationRange range = new AnnotationRange(item.start, thisEnd, item.tag, item.label);
            annotations.add(range);
        }

        return new TextAnnotation(content, annotations);
    }

    public TextAnnotation build() {
        return toAnnotatedString();
    }
}
