// Stand-in: holder of composition locals the screens read (values come from a provider; none has a default unless noted).
package unnamed;

public final class TextLocals {
    public static final FactoryHolder CONTENT_COLOR = new FactoryHolder(new FactoryLambda(0), 0);
}
