// Stand-in: holder of composition locals the screens read (ENABLED defaults to true; the others have no default and must be provided).
package unnamed;

public final class InputLocals {
    public static final LocalKey ENABLED = new LocalKey(new FactoryLambda(1), 0);
    public static final LocalKey FOCUS_INFO = new LocalKey(new FactoryLambda(0), 0);
}
