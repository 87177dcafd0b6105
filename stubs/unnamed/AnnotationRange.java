// Stand-in: Compose UI text's annotated range (item over [start, end) with a tag).
package unnamed;

public final class AnnotationRange<T> {
    public final int start;
    public final int end;
    public final T item;
    public final String tag;

    public AnnotationRange(int start, int end, T item, String tag) {
        this.start = start;
        this.end = end;
        this.item = item;
        this.tag = tag;
    }

    public AnnotationRange(int start, int end, T item) {
        this(start, end, item, "");
    }
}
