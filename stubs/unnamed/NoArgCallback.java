// Stand-in for a renamed kotlin.jvm.functions.Function0 (no-argument function).
package unnamed;

import kotlin.jvm.functions.Function0;

public interface NoArgCallback extends Function0 {
}
