// Stand-in for a renamed kotlin.coroutines.jvm.internal.BaseContinuationImpl (a frame without its own context).
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class ContinuationImplBase extends BaseContinuationImpl {
    public ContinuationImplBase(Continuation completion) {
        super(completion);
    }
}
