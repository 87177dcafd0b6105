// Stand-in: Kotlin's one-argument function type under a renamed name.
// Stand-in for a renamed kotlin.jvm.functions.Function1 (one argument); some callers name its body resolve.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Callback3 extends kotlin.jvm.functions.Function1 {
    @Override
    default Object invoke(Object value) {
        return resolve(value);
    }

    default Object resolve(Object value) {
        return invoke(value);
    }

    default Object respond(Object value) {
        return invoke(value);
    }
}
