// Stand-in for the renamed Compose AnnotatedString.Builder range: an item whose end may still be open (Integer.MIN_VALUE).
package unnamed;

public final class MutableRange {
    public final int start;
    public int end;
    public final Object tag;
    public final String label;

    public MutableRange(int start, int end, Object tag, String label) {
        this.start = start;
        this.end = end;
        this.tag = tag;
        this.label = label;
    }
}
