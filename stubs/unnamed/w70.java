// Stand-in for an obfuscated kotlin Function3 whose body is named f.
package unnamed;

import kotlin.jvm.functions.Function3;

public interface w70 extends Function3 {
    Object f(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return f(first, second, third);
    }
}
