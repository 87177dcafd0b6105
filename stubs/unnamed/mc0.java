// Stand-in: an obfuscated holder of kotlin's intercepted(): the continuation wrapped by its context's dispatcher.
package unnamed;

import kotlin.coroutines.Continuation;

public final class mc0 {
    public static Continuation q(Continuation continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }
}
