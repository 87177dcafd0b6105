// Stand-in: a renamed Compose text bidi run (characters start until end, and its direction).
package unnamed;

public final class TextRun {
    public final int start;
    public final int end;
    public final boolean isRtl;

    public TextRun(int start, int end, boolean isRtl) {
        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }
}
