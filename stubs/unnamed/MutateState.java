// Stand-in: the state of a MutatorMutex.mutate call (the mutex it holds while its suspend block runs).
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public class MutateState {
    public final Mutex mutex = MutexKt.Mutex(false);
    public Function1 block;
}
