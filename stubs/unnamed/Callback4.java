// Stand-in: Kotlin's two-argument function type under a renamed name.
// Stand-in for a renamed kotlin.jvm.functions.Function2 (two-argument function).
package unnamed;

import kotlin.jvm.functions.Function2;

public interface Callback4 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
