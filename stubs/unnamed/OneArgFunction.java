// Stand-in for a renamed kotlin.jvm.functions.Function1 (one-argument function).
package unnamed;

import kotlin.jvm.functions.Function1;

public interface OneArgFunction extends Function1<Object, Object> {
}
