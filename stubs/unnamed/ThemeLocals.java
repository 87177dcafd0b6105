// Stand-in: holder of composition locals the screens read (values come from a provider; none has a default unless noted).
package unnamed;

public final class ThemeLocals {
    public static final LocalKey theme = new LocalKey(new FactoryLambda(0), 0);
    public static final LocalKey LOCAL_COLORS = theme;
    public static final LocalKey COLORS = new LocalKey(new FactoryLambda(0), 0);
}
