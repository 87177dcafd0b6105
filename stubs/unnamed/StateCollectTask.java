// Stand-in for the renamed suspend lambda that collects a controller's state flow into a holder (kind 0).
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class StateCollectTask extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SessionController controller;
    public final StateHolder holder;
    public final int kind;
    public int label;

    public StateCollectTask(SessionController controller, StateHolder holder, Continuation completion, int kind) {
        super(2, completion);
        this.controller = controller;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new StateCollectTask(controller, holder, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((StateCollectTask) create((Continuation) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Results.throwOnFailure(result);
        return label++ > 0 ? kotlin.Unit.INSTANCE : collectInto(controller.getState(), holder, this);
    }

    /** Puts each value of flow into holder, suspending frame until the flow ends. */
    static Object collectInto(Flow flow, StateHolder holder, Continuation frame) {
        return flow.collect((value, next) -> {
            holder.value = value;
            return kotlin.Unit.INSTANCE;
        }, frame);
    }
}
