package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine that works on one session: the view model's connection and P-key wait for the picked
 * vehicle (kind 1, whose body is SuspendTask kind 1), or a node's request to its ancestor to bring a
 * position into view.
 */
public final class SessionCoroutine implements Function2 {
    public final Object owner;
    public final Object target;
    public final long id;
    public final AncestorNode ancestor;

    public SessionCoroutine(FlashViewModel viewModel, DeviceInfo device, long id, Continuation completion, int kind) {
        this.owner = viewModel;
        this.target = device;
        this.id = id;
        this.ancestor = null;
    }

    public SessionCoroutine(ScopedNode node, long position, AncestorNode ancestor, NodeCallback request, Continuation completion) {
        this.owner = node;
        this.target = request;
        this.id = position;
        this.ancestor = ancestor;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        if (ancestor != null) {
            ancestor.bringIntoView((NodeCallback) target);
            return Unit.INSTANCE;
        }
        return new SuspendTask(owner, target, id, null, 1).invoke(scope, completion);
    }
}
