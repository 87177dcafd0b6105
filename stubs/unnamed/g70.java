// Stand-in for an obfuscated kotlin Function0 whose body is named a.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface g70 extends Function0 {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
