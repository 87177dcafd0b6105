// Stand-in for a renamed kotlin.jvm.functions.Function4 (four-argument function).
package unnamed;

import kotlin.jvm.functions.Function4;

public interface Action4 extends Function4 {
}
