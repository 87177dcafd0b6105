// Stand-in: holder of composition locals the screens read (values come from a provider; none has a default unless noted).
package unnamed;

public final class ColorLocals {
    public static final LocalKey contentColor = new LocalKey(new FactoryLambda(0), 0);
}
