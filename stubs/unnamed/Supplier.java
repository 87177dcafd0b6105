// Stand-in for a renamed kotlin.jvm.functions.Function0; some callers name its body get.
// Stand-in for kotlin.jvm.functions.Function0 in its renamed form (get()).
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Supplier extends Function0 {
    @Override
    default Object invoke() {
        return get();
    }

    default Object get() {
        return invoke();
    }
}
