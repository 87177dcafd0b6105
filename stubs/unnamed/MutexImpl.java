// Stand-in for kotlinx.coroutines.sync.MutexImpl (internal to kotlinx): lock and unlock hand on to a kotlinx Mutex.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class MutexImpl {
    public final Mutex mutex = MutexKt.Mutex(false);

    public Object lock(Continuation completion) {
        return mutex.lock(null, completion);
    }

    public void unlock(Object owner) {
        mutex.unlock(owner);
    }
}
