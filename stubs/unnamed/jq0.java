// Stand-in: an obfuscated holder of a kotlinx Mutex (the mutex repeatOnLifecycle launches under).
package unnamed;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class jq0 {
    public final Mutex mutex = MutexKt.Mutex(false);
}
