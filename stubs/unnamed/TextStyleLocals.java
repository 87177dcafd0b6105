// Stand-in: holder of composition locals the screens read (values come from a provider; none has a default unless noted).
package unnamed;

public final class TextStyleLocals {
    public static final LocalKey STYLES = new LocalKey(new FactoryLambda(0), 0);
}
