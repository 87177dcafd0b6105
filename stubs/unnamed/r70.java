// Stand-in for an obfuscated kotlin Function1 whose body is named i.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface r70 extends Function1 {
    Object i(Object value);

    @Override
    default Object invoke(Object value) {
        return i(value);
    }
}
