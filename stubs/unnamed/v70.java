// Stand-in for an obfuscated kotlin Function2 whose body is named h.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface v70 extends Function2 {
    Object h(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return h(first, second);
    }
}
