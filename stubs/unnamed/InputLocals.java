// Stand-in: holder of composition locals the screens read (ENABLED defaults to true; the others have no default and must be provided).
package unnamed;

public final class InputLocals {
    public static final FactoryHolder ENABLED = new FactoryHolder(new FactoryLambda(1), 0);
    public static final FactoryHolder FOCUS_INFO = new FactoryHolder(new FactoryLambda(0), 0);
}
