// Stand-in: the text foreground with no colour set.
package unnamed;

public final class UnspecifiedForeground implements ForegroundStyle {
    public static final UnspecifiedForeground INSTANCE = new UnspecifiedForeground();

    @Override public long getColor() { return ColorValue.UNSPECIFIED; }
    @Override public Brush getBrush() { return null; }
    @Override public float getAlpha() { return Float.NaN; }
}
