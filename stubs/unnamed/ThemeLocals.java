// Stand-in: holder of composition locals the screens read (values come from a provider; none has a default unless noted).
package unnamed;

public final class ThemeLocals {
    public static final FactoryHolder theme = new FactoryHolder(new FactoryLambda(0), 0);
    public static final FactoryHolder LOCAL_COLORS = theme;
    public static final FactoryHolder COLORS = new FactoryHolder(new FactoryLambda(0), 0);
}
