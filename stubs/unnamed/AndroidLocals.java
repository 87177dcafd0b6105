// Stand-in: holder of composition locals the screens read (values come from a provider; none has a default unless noted).
package unnamed;

public final class AndroidLocals {
    public static final LocalKey localContext = new LocalKey(new FactoryLambda(0), 1);
    public static final LocalKey localView = new LocalKey(new FactoryLambda(0), 1);
}
