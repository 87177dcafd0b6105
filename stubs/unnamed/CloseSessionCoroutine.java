// Stand-in: a renamed Compose coroutine that closes one interaction of a disabled node.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CloseSessionCoroutine implements Function2 {
    public final SessionOwner owner;
    public final PendingEntry entry;

    public CloseSessionCoroutine(SessionOwner owner, PendingEntry entry, Continuation completion, int kind) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        entry.close();
        return Unit.INSTANCE;
    }
}
