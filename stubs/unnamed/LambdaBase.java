// Stand-in for a renamed kotlin.jvm.internal.Lambda; the same as AbstractFunction.
package unnamed;

public abstract class LambdaBase extends AbstractFunction {
    public LambdaBase(int arity) {
        super(arity);
    }
}
