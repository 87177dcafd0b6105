// Stand-in for a renamed kotlin.coroutines.jvm.internal.ContinuationImpl; the same as Continuation2.
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class BaseContinuation extends Continuation2 {
    public BaseContinuation(Continuation completion) {
        super(completion);
    }
}
