// Stand-in: a renamed alias of kotlin.jvm.internal.Lambda (a lambda class with its arity).
// Stand-in for a renamed kotlin.jvm.internal.Lambda (a lambda class with its arity).
package unnamed;

import kotlin.jvm.internal.Lambda;

public abstract class AbstractFunction extends kotlin.jvm.internal.Lambda {
    public AbstractFunction(int arity) {
        super(arity);
    }
}
