// Stand-in: a renamed holder of a kotlinx Mutex that serialises a component's suspend calls.
package unnamed;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class LockHandle {
    public final Mutex mutex = MutexKt.Mutex(false);
}
