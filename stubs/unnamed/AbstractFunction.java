// Stand-in for a renamed kotlin.jvm.internal.Lambda (a lambda class with its arity).
package unnamed;

import kotlin.jvm.internal.Lambda;

public abstract class AbstractFunction extends Lambda {
    public AbstractFunction(int arity) {
        super(arity);
    }
}
