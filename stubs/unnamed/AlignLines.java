// Stand-in: Compose's FirstBaseline line, whose merger keeps the smaller (topmost) value.
package unnamed;

public final class AlignLines {
    public static final HorizontalAlignLine FIRST = new HorizontalAlignLine((a, b) -> Math.min((Integer) a, (Integer) b));
}
