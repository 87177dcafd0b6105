// Stand-in for a renamed kotlin.jvm.internal.FunctionBase (a function that knows its arity).
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface HasArity extends FunctionBase {
}
