// Stand-in for a renamed kotlin.jvm.functions.Function3 (three-argument function).
package unnamed;

import kotlin.jvm.functions.Function3;

public interface SuspendFunction3 extends Function3 {
}
