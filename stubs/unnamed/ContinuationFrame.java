// Stand-in for a renamed kotlin.coroutines.jvm.internal.ContinuationImpl; the same as Continuation2.
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class ContinuationFrame extends Continuation2 {
    public ContinuationFrame(Continuation completion) {
        super(completion);
    }
}
