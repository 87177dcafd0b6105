// Stand-in for the renamed Compose MultiParagraph: the laid-out lines of a text and their edges.
package unnamed;

public final class LineLayout {
    public final LineIndex lines;

    public LineLayout(LineIndex lines) {
        this.lines = lines;
    }

    public float lineLeft(int line) {
        return lines.lineLeft(line);
    }

    public float lineRight(int line) {
        return lines.lineRight(line);
    }
}
